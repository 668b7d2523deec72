/*
 * Singleton task that clears SessionListPreloader's shared view holder cache. A throwable that
 * ExceptionFilter deems ignorable is swallowed; any other is rethrown.
 */
package app.ui;

public final class PreloadClearRunnable implements Runnable {
    public static final PreloadClearRunnable INSTANCE = new PreloadClearRunnable();

    @Override
    public final void run() {
        TraceSection.begin("SessionListPreloadHelper@4a7b.defaultPreloadRefactorVH$1$1");
        try {
            SessionListPreloader.viewHolderCache.clear();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceSection.end("SessionListPreloadHelper@4a7b.defaultPreloadRefactorVH$1$1");
    }
}
