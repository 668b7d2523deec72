package app.ui;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * The result of fetching one resource (from the resource channels, the network or the app's built-in
 * assets): whether it succeeded, and the local file that holds it.
 */
public class FetchContext {
    public boolean success;
    public String filePath;
    public boolean loadedFromBuiltin;

    public boolean isSucceed() {
        return success;
    }

    public String getFilePath() {
        return filePath;
    }

    /** The fetched file, or null where no file was fetched. */
    public File getFile() {
        return filePath == null || filePath.isEmpty() ? null : new File(filePath);
    }

    /** The fetched file's bytes, or null where there is no readable file. */
    public byte[] getBytes() {
        File file = getFile();
        if (file == null || !file.isFile()) {
            return null;
        }
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            return null;
        }
    }
}
