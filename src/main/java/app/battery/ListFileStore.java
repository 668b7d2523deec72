/*
 * Stores a list of objects as a text file with one record per line, using a caller-supplied
 * Serializer to turn each object into a line and back. clear, readAll and writeAll all synchronize
 * on the store instance, so they never interleave on the same store object. A record that fails to
 * parse or format is skipped on its own while the rest continue. An error opening the file ends
 * that operation. readAll and writeAll catch their exceptions instead of passing them on.
 */
package app.battery;

import app.ui.FileOutput;
import app.ui.FileReaderWrapper;
import ui.LocalFile;
import ui.StringBuilderUtils;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public class ListFileStore {
    public final LocalFile file;
    public final Serializer serializer;

    public interface Serializer {
        Object parse(String str);

        String format(Object obj);
    }

    public ListFileStore(LocalFile localFile, String str, Serializer serializer) {
        // Creates the given directory when it is missing; the store file named by str inside it is
        // not created here.
        if (!localFile.exists()) {
            localFile.mkdirs();
        }
        this.file = new LocalFile(localFile, str);
        this.serializer = serializer;
    }

    public final synchronized void clear() {
        if (this.file.exists()) {
            this.file.delete();
        }
    }

    /**
     * Appends to the caller's list rather than replacing its contents, and a missing file leaves
     * the list unchanged. Lines are trimmed, and blank ones are skipped; e.g. lines "a", "  ", " b
     * " give parse calls with "a" and "b" only.
     */
    public final void readAll(List<Object> list) {
        synchronized (this) {
            if (this.file.exists()) {
                BufferedReader bufferedReader = null;
                try {
                    bufferedReader = new BufferedReader(new FileReaderWrapper(this.file));
                    while (true) {
                        String readLine = bufferedReader.readLine();
                        if (readLine == null) {
                            break;
                        }
                        String trim = readLine.trim();
                        if (!trim.equals("")) {
                            // A parse failure or a null result drops only this line; reading
                            // continues with the next one.
                            try {
                                Object parse = this.serializer.parse(trim);
                                if (parse != null) {
                                    list.add(parse);
                                }
                            } catch (Exception e) {
                                StringBuilderUtils.release(StringBuilderUtils.obtain().append((String) PageManager.a(16777217, 0, 0L, "", new byte[0])).append(e.getMessage()));
                            }
                        }
                    }
                } catch (Exception e2) {
                    // An error opening or reading the file ends the loop, but records already
                    // added stay in the list.
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append((String) PageManager.a(16777217, 0, 0L, "", new byte[0])).append(e2.getMessage()));
                } finally {
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (IOException e3) {
                            e3.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes each formatted record followed by a newline byte (10), in list order, so readAll
     * rebuilds the list in the same order.
     */
    public final void writeAll(List<Object> list) {
        synchronized (this) {
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutput(this.file, false);
                Iterator<Object> it = list.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    // When format or getBytes throws, nothing is written for that record, so no
                    // blank or partial line is left for it.
                    try {
                        fileOutputStream.write(this.serializer.format(next).getBytes((String) PageManager.a(16777217, 0, 0L, "", new byte[0])));
                        fileOutputStream.write(10);
                    } catch (Exception e) {
                        StringBuilderUtils.release(StringBuilderUtils.obtain().append((String) PageManager.a(16777217, 0, 0L, "", new byte[0])).append(e.getMessage()));
                    }
                }
            } catch (Exception e2) {
                StringBuilderUtils.release(StringBuilderUtils.obtain().append((String) PageManager.a(16777217, 0, 0L, "", new byte[0])).append(e2.getMessage()));
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e3) {
                        e3.printStackTrace();
                    }
                }
            }
        }
    }
}
