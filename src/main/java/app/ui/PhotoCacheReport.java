/*
 * Runnable that reports one photo-mode cache lookup as the photomode_cache_get event. It sends the
 * current index, the hit flag as 1 or 0, the available cache size and the shared hit count held in
 * PhotoModePreloadManager.
 */
package app.ui;

public final class PhotoCacheReport implements Runnable {
    public final int currentIndex;
    public final int availableCacheSize;
    public final boolean hitCache;

    public PhotoCacheReport(int currentIndex, boolean hitCache, int availableCacheSize) {
        this.currentIndex = currentIndex;
        this.hitCache = hitCache;
        this.availableCacheSize = availableCacheSize;
    }

    public final void reportCacheGet() {
        int i = this.currentIndex;
        int i2 = this.hitCache ? 1 : 0;
        int i3 = this.availableCacheSize;
        EventParams7 params = new EventParams7();
        params.putInt(i, "current_index");
        params.putInt(i2, "is_hit_cache");
        params.putInt(i3, "available_cache_size");
        // hitCacheCount is read when the task runs, not when it is created, so it includes any
        // changes made in between.
        params.putInt(PhotoModePreloadManager.hitCacheCount, "hit_cache_count");
        EventTracker43.trackEventAll("photomode_cache_get", params.map);
    }

    @Override
    public final void run() {
        TraceLogger.begin("PhotoModePreloadManager@836c.getPreloadView$1");
        // Throwables that ExceptionFilter marks as ignorable are swallowed; any other throwable
        // propagates and skips the closing trace call.
        try {
            reportCacheGet();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("PhotoModePreloadManager@836c.getPreloadView$1");
    }
}
