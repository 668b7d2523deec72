/*
 * Turns raw font bytes into a Typeface by writing them to a new file in the cache directory,
 * building the typeface from that path and deleting the file again. createTypeface picks the file
 * name and handles cleanup, while writeFontFile does the write and reports success as a boolean.
 */
package app.ui;

import java.io.File;

import java.io.FileOutputStream;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Process;

import java.io.IOException;

public final class FontFileLoader {
    /**
     * Returns false if the file cannot be opened, or if the write or flush throws an Exception; an
     * Error is rethrown after closing. Close failures are ignored on every path.
     */
    public static boolean writeFontFile(File fontFile, byte[] fontData) {
        FileOutputStream output;
        try {
            output = new FileOutputStream(fontFile);
        } catch (Exception e) {
            return false;
        }
        try {
            output.write(fontData);
            output.flush();
        } catch (Exception e) {
            try {
                output.close();
            } catch (Exception ignored) {
            }
            return false;
        } catch (Throwable t) {
            try {
                output.close();
            } catch (Exception ignored) {
            }
            throw t;
        }
        try {
            output.close();
        } catch (Exception ignored) {
        }
        return true;
    }

    public static Typeface createTypeface(Context context, byte[] fontData) {
        // Process and thread ids in the name give callers on different threads or processes
        // different names; pid 1234 and tid 5678 yield names ending in 1234-5678-0, 1234-5678-1
        // and so on.
        String baseName = StringBuilderUtils.build(StringBuilderUtils.obtain()
                .append(".lynx-font")
                .append(Process.myPid())
                .append("-")
                .append(Process.myTid())
                .append("-"));
        int attempt = 0;
        File fontFile = null;
        // Try up to 100 file names until one can be created
        while (!(attempt >= 100 || fontFile != null)) {
            try {
                File candidateFile = new File(
                        ViewUtils5.getCacheDir(context),
                        StringBuilderUtils.build(StringBuilderUtils.obtain()
                                .append(baseName)
                                .append(attempt))
                );
                // createNewFile returns false when the name already exists, so the loop tries the
                // next suffix, and after 100 misses the method returns null.
                if (candidateFile.createNewFile()) {
                    fontFile = candidateFile;
                }
            } catch (IOException ignored) {
            }
            attempt++;
        }
        if (fontFile == null) {
            return null;
        }
        try {
            if (!writeFontFile(fontFile, fontData)) {
                fontFile.delete();
                return null;
            }
            Typeface typeface = ViewUtils5.createTypefaceFromPath(fontFile.getPath());
            // The file is deleted once the typeface is built, and also on each failure path.
            fontFile.delete();
            return typeface;
        } catch (RuntimeException e) {
            fontFile.delete();
            return null;
        } catch (Throwable failure) {
            fontFile.delete();
            throw failure;
        }
    }
}
