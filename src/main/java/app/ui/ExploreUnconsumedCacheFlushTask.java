/*
 * Runnable that calls ExploreCacheManager.trimCachedItems between trace markers. Throwables that
 * ExceptionFilter treats as ignorable are dropped, and others are rethrown.
 * ExploreUnconsumedCacheObserver submits the shared INSTANCE to an executor.
 */
package app.ui;

/**
 * 在后台线程执行的缓存处理任务。
 */
public final class ExploreUnconsumedCacheFlushTask implements Runnable {

    public static final ExploreUnconsumedCacheFlushTask INSTANCE = new ExploreUnconsumedCacheFlushTask();

    @Override
    public final void run() {
        TraceLogger.begin("ExploreUnconsumedDataCache@fc7.<init>$1$2");
        try {
            ExploreCacheManager.INSTANCE.getClass();
            ExploreCacheManager.trimCachedItems();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("ExploreUnconsumedDataCache@fc7.<init>$1$2");
    }
}
