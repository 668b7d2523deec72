/*
 * Turns a path into its last name element as a string.
 */
package app.ui;

import java.nio.file.Path;

public class ChatFileNames extends ChatBaseLayer {
    public static final String fileNameOf(Path path) {
        Path fileName = path.getFileName();
        if (fileName != null) {
            String name = fileName.toString();
            if (name != null) {
                return name;
            }
        }

        // getFileName returns null for a path with no elements, such as a bare root, which yields
        // this empty string.
        return "";
    }
}
