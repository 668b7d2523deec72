/*
 * Checks whether an image URI is already in the main image cache. In debuggable builds it reports
 * a RuntimeException, without throwing it, when a check runs on the main thread.
 */
package app.ui;

import android.net.Uri;
import android.os.Looper;

public final class ImageCacheHelper {
    public static void warnIfMainThread(String str) {
        if (AppContextHolder.isDebuggable() && Looper.getMainLooper() == Looper.myLooper()) {
            ErrorReporter.getInstance().report(new RuntimeException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(str).append(".   Any question please contact @alex.morgan"))));
        }
    }

    public static boolean isDownloaded(Uri uri) {
        warnIfMainThread("isDownloaded may cause ANR,use isDownloadedAsync or you should call it in Non-UI Thread");
        // A null URI gives false, after the main-thread warning has already run.
        if (uri == null) {
            return false;
        }
        UriImageRequest fromUri = UriImageRequest.fromUri(uri);
        ImageRequest buildCacheKey = CacheKeyFactory.getInstance().buildCacheKey(fromUri, null);
        return ImagePipelineManager.getInstance().getMainCache().isCached(buildCacheKey);
    }
}
