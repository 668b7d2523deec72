/*
 * Runnable singleton that opens and at once closes one named trace section, with nothing between
 * the two calls; ImagePreloadTask hands it to AsyncTaskDispatcher.
 */
package app.ui;

public final class PreloadTraceOuterTask implements Runnable {
    public static final PreloadTraceOuterTask INSTANCE = new PreloadTraceOuterTask();

    @Override
    public final void run() {
        TraceLogger.begin("PreloadInInitBefore@7565.preload$13$1$1");
        TraceLogger.end("PreloadInInitBefore@7565.preload$13$1$1");
    }
}
