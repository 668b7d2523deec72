/*
 * Builds cache paths from a CacheRequest by joining its directory path, its optional subPath and
 * its file name with separators, and measures the size on disk recursively.
 */
package app.ui;

import java.io.File;

import kotlin.text.u;

public final class CachePathUtil {
    public static final String buildFullPath(CacheRequest request) {
        return StringBuilderUtils.release(StringBuilderUtils.newBuilder().append(withTrailingSeparator(buildPath(request))).append(request.fileName));
    }

    /**
     * Throws for UnsupportedCacheEntry. An empty subPath is skipped, so the result is just the
     * directory path with its separator.
     */
    public static final String buildPath(CacheRequest request) {
        if (request instanceof UnsupportedCacheEntry) {
            throw new NoWhenBranchException();
        }
        if (request.subPath.length() > 0) {
            return StringBuilderUtils.release(StringBuilderUtils.newBuilder().append(withTrailingSeparator(request.directory.getFullPath())).append(withTrailingSeparator(request.subPath)));
        }
        return withTrailingSeparator(request.directory.getFullPath());
    }

    /**
     * A file gives its length; anything else is listed and its children summed recursively. A
     * missing or unlistable path yields 0.
     */
    public static final long measureSize(File file) {
        if (file.isFile()) {
            return file.length();
        }
        File[] listFiles = file.listFiles();
        long j2 = 0;
        if (listFiles != null) {
            for (File file2 : listFiles) {
                j2 += measureSize(file2);
            }
        }
        return j2;
    }

    public static final String withTrailingSeparator(String str) {
        String str2 = File.separator;
        // Returns str unchanged when u.LJIILLIIL(str, separator, false) holds; otherwise returns a
        // copy with File.separator appended.
        if (!u.LJIILLIIL(str, str2, false)) {
            return StringBuilderUtils.release(StringBuilderUtils.newBuilder().append(str).append(str2));
        }
        return str;
    }
}
