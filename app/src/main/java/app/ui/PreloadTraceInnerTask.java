/*
 * Runnable singleton that opens and at once closes one named trace section, with no work between
 * the two calls; ImagePreloadTask submits it to the sequence executor.
 */
package app.ui;

public final class PreloadTraceInnerTask implements Runnable {
    public static final PreloadTraceInnerTask INSTANCE = new PreloadTraceInnerTask();

    @Override
    public final void run() {
        TraceLogger.begin("PreloadInInitBefore@7565.preload$13$1$2");
        TraceLogger.end("PreloadInInitBefore@7565.preload$13$1$2");
    }
}
