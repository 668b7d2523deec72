/*
 * Reports whether a file exists at a path, treating a null or empty path as absent.
 */
package app.ui;

import android.text.TextUtils;
import java.io.File;

public final class FileChecker {
    public static boolean fileExists(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return new File(path).exists();
    }
}
