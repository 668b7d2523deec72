package app.ui;

import android.text.TextUtils;

public final class FileChecker {
    public static boolean fileExists(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return new LocalFile(path).exists();
    }
}
