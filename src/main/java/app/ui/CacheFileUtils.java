/*
 * Static path helpers: an existence check that treats null or empty paths as absent, directory
 * creation that builds missing ancestors first, and an mp3 file name built from
 * FileNameUtils.toHashName.
 */
package app.ui;

import android.text.TextUtils;

import java.io.File;

public final class CacheFileUtils {
    public static boolean exists3(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return new LocalFile(str).exists();
    }

    public static void ensureExists(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        File file = new LocalFile(str);
        if (!file.exists()) {
            createDirectories(file.getPath());
        }
    }

    public static String buildMp3Path(String str) {
        StringBuilder sb = StringBuilderUtils.newBuilder().append(FileNameUtils.toHashName(str)).append(".mp3");
        return StringBuilderUtils.finish(sb);
    }

    /**
     * Recurses upward until a parent exists, then calls mkdir at each level on the way back. For
     * a/b/c with only a present, it creates a/b, then a/b/c. Exceptions are logged, not thrown.
     */
    public static void createDirectories(String str) {
        try {
            File file = new LocalFile(str);
            if (file.getParentFile().exists()) {
                file.mkdir();
            } else {
                createDirectories(file.getParent());
                file.mkdir();
            }
        } catch (Exception e) {
            ViewUtils5.logException(e);
        }
    }
}
