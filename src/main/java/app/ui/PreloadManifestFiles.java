/*
 * Reads a manifest file under a directory into a string using the platform default charset. It
 * returns null when the file is absent, or when opening, reading or closing fails, in which case
 * the error is first reported and logged. readFileSuspend hands parsing of such a file as a JSON
 * object to the IO dispatcher.
 */
package app.ui;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.Charset;

public final class PreloadManifestFiles {
    public static volatile boolean initialized;

    public static String readFile(String dirPath, String fileName) {
        FileInputStream stream;
        try {
            File file = new LocalFile(dirPath, fileName);
            // A missing file gives null without reporting an error.
            if (!file.exists()) {
                return null;
            }
            stream = new CacheFileInputStream(file);
        } catch (Exception e) {
            ErrorReporter.report(e);
            DebugLogger.log("parse preload manifest file failed");
            return null;
        }
        String content;
        try {
            // Sizes the buffer from available() and fills it with a single read.
            byte[] bytes = new byte[stream.available()];
            stream.read(bytes);
            Charset charset = Charset.defaultCharset();
            content = new String(bytes, charset);
        } catch (Throwable e) {
            // Closes the stream, keeping the read failure as the primary error.
            try {
                // Closes the stream with the read error attached, then rethrows it so the handler
                // below reports it and returns null.
                CloseableUtils.closeWith(stream, e);
                throw e;
            } catch (Exception e2) {
                ErrorReporter.report(e2);
                DebugLogger.log("parse preload manifest file failed");
                return null;
            }
        }
        try {
            // Closes with no earlier error to attach; if closing fails, the content already read
            // is dropped and null is returned.
            CloseableUtils.closeWith(stream, null);
            return content;
        } catch (Exception e) {
            ErrorReporter.report(e);
            DebugLogger.log("parse preload manifest file failed");
            return null;
        }
    }

    public static Object readFileSuspend(String dirPath, String fileName, Continuation continuation) {
        // Delegates to the JSON object reader, moving the file access onto the IO dispatcher.
        return CoroutineLauncher.runWithContext(continuation, CoroutineDispatchers.ioDispatcher, new ReadJsonObjectFunction(dirPath, fileName, null));
    }
}
