/*
 * Tests a command-line text tool by writing input to a temporary file, calling FileMan.main with a
 * flag and that file's path, then checking the rewritten file or the captured standard output. The
 * run and content helpers share the file field, so content reads whichever file the latest run
 * created.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileManTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private File file;

	// Writes text to a new file, runs FileMan.main with the flag (if any) and that file, and
	// returns what it printed.
	private String run(String text, String... flag) throws Exception {
		file = folder.newFile();
		Files.writeString(file.toPath(), text);
		// With no flag, args is the empty array itself, so main gets no arguments, not even the
		// path; only flag[0] is ever passed on.
		String[] args = flag.length == 0 ? flag : new String[] {flag[0], file.getPath()};
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			FileMan.main(args);
		} finally {
			// Restored in finally so a throwing main cannot leave later tests printing into the
			// buffer.
			System.setOut(out);
		}
		return printed.toString();
	}

	private String content() throws Exception {
		return Files.readString(file.toPath());
	}

	@Test
	public void helpPrintsUsage() throws Exception {
		assertTrue(run("", "-h").contains("-dl remove duplicate lines"));
	}

	@Test
	public void phonemizeWritesLineThenSpacedLetters() throws Exception {
		run("NJIVA\nLJUBAV\n", "-p");
		assertEquals("NJIVA NJ I V A\nLJUBAV LJ U B A V\n", content());
	}

	@Test
	public void deleteDuplicateWordsIgnoresCase() throws Exception {
		run("Da da ne\nNE Da\n", "-d");
		// Expected: words upper-cased, kept in first-seen order, each followed by a space, line
		// breaks dropped.
		assertEquals("DA NE ", content());
	}

	@Test
	public void tokenizeKeepsOneWordALineCaseSensitive() throws Exception {
		run("Da da ne\nne Da\n", "-t");
		assertEquals("Da\nda\nne\n", content());
	}

	@Test
	public void removeDuplicateLinesDropsRepeatsAndEmptyLines() throws Exception {
		run("a b\nA b\n\na b\n", "-dl");
		assertEquals("a b\nA b\n", content());
	}

	@Test
	public void cleanTurnsListedCharactersToSpacesAndKeepsLinesApart() throws Exception {
		run("Njiva ljubav\nDa da, ne!\n", "-c");
		assertEquals("Njiva ljubav\nDa da  ne \n", content());
	}

	@Test
	public void countLinesPrintsTheCount() throws Exception {
		String printed = run("a\nb\nb\n", "-l");
		// The count ends with the platform separator; startsWith allows further output after it.
		assertTrue(printed.startsWith("3" + System.lineSeparator()));
		assertEquals("a\nb\nb\n", content());
	}

	@Test
	public void upperCaseKeepsLinesApart() throws Exception {
		run("Da da\nne\n", "-u");
		assertEquals("DA DA\nNE\n", content());
	}

	@Test
	public void getCharsKeepsDigraphsTogether() {
		// The expected string puts a space before every unit, so it begins with one.
		assertEquals(" NJ LJ DŽ A", FileMan.getChars("NJLJDŽA"));
	}

	@Test
	public void noArgumentsAndUnknownFlagPrintUsageAndLeaveFile() throws Exception {
		assertTrue(run("Da da\n").contains("-h Help"));
		assertEquals("Da da\n", content());
		// A second run makes a new file, so the next content call reads that one.
		assertTrue(run("Da da\n", "-x").contains("-h Help"));
		assertEquals("Da da\n", content());
	}
}
