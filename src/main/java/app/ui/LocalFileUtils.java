/*
 * Static helpers that check whether a path exists, create a directory along with any missing
 * ancestors, and build an mp3 file name from FileNameUtils.toHashName.
 */
package app.ui;

import android.text.TextUtils;

import java.io.File;

public final class LocalFileUtils {
    public static boolean exists2(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return new LocalFile(str).exists();
    }

    /**
     * Null or empty paths are ignored. Otherwise a missing path is created as a directory, not a
     * file.
     */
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
     * Each call first creates the missing parent chain through recursion, then runs mkdir on its
     * own level. For x/y where x is absent, x is made before x/y. Any exception is logged and
     * swallowed.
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
