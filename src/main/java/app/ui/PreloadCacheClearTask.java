/*
 * Singleton runnable that empties the session list preloader's static view holder cache,
 * rethrowing any failure unless the exception filter says to ignore it.
 */
package app.ui;

public final class PreloadCacheClearTask implements Runnable {
    public static final PreloadCacheClearTask INSTANCE = new PreloadCacheClearTask();

    @Override
    public final void run() {
        TraceLogger.begin("SessionListPreloadHelper@4a7b.preloadRefactorVHBasedOnTypeDistribution$1$1");
        try {
            SessionListPreloader.viewHolderCache.clear();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                // A rethrow skips the trace end below; an ignored throwable lets it run.
                throw th;
            }
        }
        TraceLogger.end("SessionListPreloadHelper@4a7b.preloadRefactorVHBasedOnTypeDistribution$1$1");
    }
}
