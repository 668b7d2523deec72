/*
 * Runnable that, inside a TraceLogger section, calls one of two methods on the shared
 * DataLoaderHelper, chosen by the background flag given at construction.
 */
package app.ui;

public final class PreloadTask implements Runnable {
    public final boolean background;
    public PreloadTask(boolean inBackground) {
        background = inBackground;
    }
    @Override
    public void run() {

        TraceLogger.begin("EnginePreloader@7b00.<init>$1$onAppEnterBackground$1");

        try {
            if (background) {
                DataLoaderHolder.dataLoaderHelper.LJJJLZIJ();
            } else {
                DataLoaderHolder.dataLoaderHelper.LJJJJJL();
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                // A throwable that ExceptionFilter does not ignore propagates, so TraceLogger.end
                // is not reached on that path.
                throw th;
            }
        }

        TraceLogger.end("EnginePreloader@7b00.<init>$1$onAppEnterBackground$1");
    }
}
