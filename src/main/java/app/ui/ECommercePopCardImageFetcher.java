/*
 * Starts pop-card image loads with de-duplication. When both dimensions are given, the url is
 * first rewritten, then looked up in a small LRU map of started loads. Only a miss starts a new
 * load and records its deferred. The feature flag chooses between calling the loader directly and
 * launching ECommercePopCardLoadJob in the app scope, and in both cases the deferred is handed to
 * the load.
 */
package app.ui;

import android.util.LruCache;

import X._0IiF;

import kotlin.Unit;

public final class ECommercePopCardImageFetcher {
    /**
     * Holds at most five entries; once a key is evicted, a later call with the same url starts a
     * fresh load.
     */
    public static final LruCache<String, ValueErrorCollector<Unit>> imageCache = new LruCache<>(5);

    public static void loadPopCardImage(Integer num, Integer num2, String str) {
        String replaceCoordinatesAndReport;
        // With either dimension missing, the url is used as given and the rewrite call is skipped.
        if (num == null || num2 == null) {
            replaceCoordinatesAndReport = str;
        } else {
            replaceCoordinatesAndReport = CcdcOcrUtils.replaceCoordinatesAndReport(str, num, num2, ImageScene.LIVE_POP_CARD);
        }
        LruCache<String, ValueErrorCollector<Unit>> lruCache = imageCache;
        if (lruCache.get(replaceCoordinatesAndReport) == null) {
            Deferred3 createDeferred = _0IiF.LIZIZ();
            if (PopCardImageOptConfig.enabled) {
                ImageLoader11 imageLoader11 = ImageLoader11.instance;
                String str2 = replaceCoordinatesAndReport;
                imageLoader11.getClass();
                ImageLoader11.request(str2).prefetchWithListener(new ECommercePopCardImageCallback(str2, createDeferred));
            } else {
                CoroutineLauncher6.launch(EmptyCoroutineScope.appScope, null, null, new ECommercePopCardLoadJob(replaceCoordinatesAndReport, createDeferred, null), 3);
            }
            // Stored after the load is started and keyed by the rewritten url, so different sizes
            // of one image are cached separately.
            lruCache.put(replaceCoordinatesAndReport, createDeferred);
        }
    }
}
