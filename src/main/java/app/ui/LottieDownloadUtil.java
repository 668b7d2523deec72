/*
 * Manages Lottie zip archives in an "ecommerce_lottie" folder under the app cache root. Each name
 * maps to name.zip in that folder: isDownloaded checks that the file exists, and getFilePath
 * returns its absolute path. downloadLottie returns early if the file already exists; otherwise it
 * launches DownloadLottieSuspendLambda on a default-pool scope.
 */
package app.ui;

import android.content.Context;

public final class LottieDownloadUtil {
    public static final int CACHE_MODE = 0;

    public static boolean isDownloaded(String str) {
        return new LocalFile(getCacheDir().getAbsolutePath(), StringBuilderCache.release(StringBuilderCache.acquire().append(str).append(".zip"))).exists();
    }

    public static void downloadLottie(String str, String str2) {
        if (isDownloaded(str)) {
            return;
        }
        CoroutineBuilders.launch(CoroutineScopeFactory.create(FastMainDispatchers.defaultPool), null, null, new DownloadLottieSuspendLambda(str, str2, null), 3);
    }

    public static LocalFile getCacheDir() {
        AppContextHolder.INSTANCE.getClass();
        Context appContext = AppContextHolder.getAppContext();
        LocalFile localFile = new LocalFile(ViewUtils.getCacheRoot(appContext), "ecommerce_lottie");
        // The folder is created on demand, so each caller gets a path it can write to, unless
        // mkdirs fails.
        if (!localFile.exists()) {
            localFile.mkdirs();
        }
        return localFile;
    }

    public static String getFilePath(String str) {
        return new LocalFile(getCacheDir().getAbsolutePath(), StringBuilderCache.release(StringBuilderCache.acquire().append(str).append(".zip"))).getAbsolutePath();
    }
}
