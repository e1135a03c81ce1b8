/*
 * Rewrites one text file in place according to a command-line flag, as a set of steps for
 * preparing text files. main takes the flag from the first argument and the path from the second,
 * keeps the path in a static field and calls the matching operation. Each operation reads the
 * whole file first, builds the new text in memory as one string, and hands it to writeInFile,
 * which overwrites the file. The -l flag only reads the file and prints its line count, and -h
 * prints the usage text.
 */
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

public class FileMan {

	/**
	 * Set by main from the second argument and used by every operation main calls, so it must be
	 * assigned before any of them runs.
	 */
	private static File file;

	private static void printUsage(){
		System.out.println("Class intend for help for setup a sphixtraning files");
		System.out.println("-h "+"Help");
		System.out.println("-d "+"remove duplicate words");
		System.out.println("-t "+"tokenize file");
		System.out.println("-dl "+"remove duplicate lines"+"\n"+
				  "-c "+"clean file "+"\n"+
				   "-p "+"phonemize file "+"\n"+
				   "-u "+"to upper case "+"\n"+
				   "-l "+"count lines "+"\n");

	}

	// Separates the letters with spaces, keeping the digraphs NJ, LJ and DŽ together
	public static String getChars(String s){
		// Example: "NJIVA" becomes " N J I V A" and then " NJ I V A", with a leading space before
		// the first letter.
		int len = s.length();
		String ret ="";
		String chars ="";
		for (int i = 0; i < len; i++){
			char c = s.charAt(i);
			chars+=" ";
			chars+=Character.toString(c);
		}
		ret = chars.replaceAll("N J", "NJ");
		ret = ret.replaceAll("L J", "LJ");
		ret = ret.replaceAll("D Ž", "DŽ");

		return ret;

	}

	private static String[] readFile(File file) throws IOException{
		BufferedReader read = null;
		// The file is read twice: once to size the array, which also prints the count, and once to
		// fill it. It must not grow between the two reads.
		String[] lines = new String[countLines(file)];
		read = new BufferedReader(new FileReader(file));
		String line = "";
		int j=0;
		while ((line = read.readLine()) != null) {
			lines[j] = line;
			j++;
		}
		read.close();
		return lines;
	} 

	public static int countLines(File file){
		int countOfLines = 0;
		try {
			BufferedReader read = new BufferedReader(new FileReader(file));
			String line = "";
			while ((line = read.readLine()) != null) {
				countOfLines++;
			}
			read.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Printing here is the whole output of the -l flag, but it also happens whenever readFile
		// is called.
		System.out.println(countOfLines);
		return countOfLines;
	}

	private static void createFile(String pathname, String name) throws IOException{
		// The two parts are joined with no separator, so pathname must end with one.
		File file = new File (pathname+name);
		file.setWritable(true);
		System.out.println("Making file");
		file.createNewFile();

	}

	public static void deleteDuplicateWords(File file) throws IOException{

		ArrayList<String> text = new ArrayList<String>();
		BufferedReader read = new BufferedReader(new FileReader(file));
		String line = "";
		while ((line = read.readLine()) != null) {
			// Words are uppercased before the check, so "a b A" becomes the single line "A B "
			// with a trailing space.
			line = line.toUpperCase();
			StringTokenizer tokenizer = new StringTokenizer(line);
			while (tokenizer.hasMoreTokens()) {
				String token = tokenizer.nextToken();
				if(!token.equals(null)){
					if(text.indexOf(token) == -1) {
						text.add(token);
					// else do nothing
					}
				}else{
					text.add(token);
				}
			}
		}
		read.close();

		String txt ="";
		for(int i=0; i<text.size(); i++){

			if(!text.get(i).isEmpty()){
				txt+= text.get(i);
				txt+= " ";
			}
		}
		writeInFile(file, txt);

	}

	public static void writeInFile(File file, String text) throws IOException{
		// Opening the writer empties the file at once, which is why every caller finishes reading
		// before it calls this method.
		FileWriter fileWriter = new FileWriter(file.getAbsoluteFile());
		BufferedWriter out = new BufferedWriter(fileWriter);
		file.setWritable(true);
		out.write(text);
		out.close();
		file.createNewFile();
	}

	public static void cleanFile(File file) throws IOException{

		String charToDelDefault = "»>\\\"\\[\\],@{}”Ü–|~!#()&%=?*+-]1234567890;'<€¶ŧ←↓→øþ÷æ„“ħłł´ß¤‘’¢@^:.";

		String text = "";
		// Builds a character class from the listed characters, so each one is replaced by a space.
		// For example, "a,b" becomes "a b", and the line keeps its length.
		String pattern = "["+Pattern.quote(charToDelDefault)+"]";
		String[] readTxt = readFile(file);
		for(int i=0; i<readTxt.length; i++){
			String line = readTxt[i];
			// Each cleaned line keeps its own line break.
			text+=line.replaceAll(pattern, " ")+"\n";
		}
		writeInFile(file, text);

	}

	private static void removeDuplicateLine(File file) throws IOException{

		String line = "";
		ArrayList<String> text = new ArrayList<String>();
		BufferedReader read = new BufferedReader(new FileReader(file));

		while ((line = read.readLine()) != null) {
			// Only exact matches count as duplicates, and the first occurrence keeps its place.
			// For example, "x", "", "x", "y" gives "x\ny\n", because empty lines are dropped
			// below.
			if(text.indexOf(line) == -1) {
				text.add(line);
			}
		}
		read.close();

		String txt ="";
		for(int i=0; i<text.size(); i++){
			if(!text.get(i).isEmpty() && !text.get(i).equals(null)){
				txt+= text.get(i);
				txt+= "\n";
			}
		}
		writeInFile(file, txt);
	}

	// Writes each line followed by its letters separated by spaces
	private static void phonemeFile(File file) throws IOException{

		String ret ="";
		String[] lines = readFile(file);

		for(int i=0;i<lines.length;i++){
			int len = lines[i].length();
			String chars ="";
			String s ="";
			for (int j = 0; j < len; j++){
				char c = lines[i].charAt(j);
				chars+=" ";
				chars+=Character.toString(c);
			}
			s = chars.replaceAll("N J", "NJ");
			s = s.replaceAll("L J", "LJ");
			s = s.replaceAll("D Ž", "DŽ");
			// For example, "LJUBAV" becomes "LJUBAV LJ U B A V": the spaced letters start with a
			// space, which separates them from the word.
			ret +=lines[i];
			ret +=s;
			ret +="\n";
		}

		writeInFile(file, ret);
	}

	public static void tokenizeFile(File file) throws IOException{

		String text = "";
		ArrayList<String> tokens = new ArrayList<String>();
		BufferedReader read = new BufferedReader(new FileReader(file));
		String line = "";

		while ((line = read.readLine()) != null) {
			StringTokenizer tokenizer = new StringTokenizer(line);
			while (tokenizer.hasMoreTokens()) {
				String token = tokenizer.nextToken();
				if(!token.equals(null)){
					// Unlike deleteDuplicateWords, this keeps the original case, so "a" and "A"
					// are separate tokens, and it writes one token per line.
					if(tokens.indexOf(token) == -1) {
						tokens.add(token);
					// else do nothing
					}
				}else{
					tokens.add(token);
				}
			}
		}
		read.close();
		for(int i=0; i<tokens.size(); i++){
			text+= tokens.get(i);	
			text+= "\n";
		}
		writeInFile(file, text);
	}

	public static void toUpper(File file) throws IOException{

		ArrayList<String> text = new ArrayList<String>();
		BufferedReader read = new BufferedReader(new FileReader(file));
		String line = "";
		while ((line = read.readLine()) != null) {
			line = line.toUpperCase();
			text.add(line);
		}
		read.close();

		String txt ="";
		for(int i=0; i<text.size(); i++){
			txt+= text.get(i);
			// Each line keeps its own line break.
			txt+= "\n";

		}

		writeInFile(file,txt);

	}

	public static void main(String args[])throws IOException{

		// With only a flag other than -h given, there is no file to work on, so the usage is shown.
		if(args.length>1){
			file = new File(args[1]);
		}
		else if(args.length==1 && !args[0].equals("-h")){
			printUsage();
			return;
		}
		if(args.length!=0){
			if(args[0].equals("-h"))
				printUsage();
		}
        if(args.length!=0){
        	if(args[0].equals("-p"))
        		phonemeFile(file);
        }
        if(args.length!=0){
        	if(args[0].equals("-d"))
        		deleteDuplicateWords(file);
        }
        if(args.length!=0){
        	if(args[0].equals("-t"))
        		tokenizeFile(file);
        }
        if(args.length!=0){
        	if(args[0].equals("-dl"))
        		removeDuplicateLine(file);
        }
        if(args.length!=0){
        	if(args[0].equals("-c"))
        		cleanFile(file);
        }
        if(args.length!=0){
        	if(args[0].equals("-l"))
        		countLines(file);
        }

        // -u is handled here because the pattern below leaves it out. Any flag the pattern does
        // not list, including an unknown flag with a path, shows the usage.
        if(args.length!=0 && args[0].equals("-u")){
        	toUpper(file);
        }
        else if(args.length==0 || !args[0].matches("-h|-p|-d|-t|-dl|-c|-l")){

        	printUsage();
        }

	}
}
