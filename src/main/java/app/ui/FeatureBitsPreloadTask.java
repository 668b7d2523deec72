/*
 * Runnable singleton that preloads the NLE library inside a trace section, swallowing errors that
 * ExceptionFilter marks as ignorable.
 */
package app.ui;

public final class FeatureBitsPreloadTask implements Runnable {
    public static final FeatureBitsPreloadTask INSTANCE = new FeatureBitsPreloadTask();

    @Override
    public final void run() {
        TraceLogger.begin("FeatureBitsUtil@d3c0.preload$task$1");

        try {
            NleLibraryLoader.preload();
        } catch (Throwable e) {
            // Other errors propagate and skip the end trace call.
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }

        TraceLogger.end("FeatureBitsUtil@d3c0.preload$task$1");
    }
}
