/*
 * Warms up TranslationServiceProxy: between trace begin and end markers it reads the proxy's
 * INSTANCE so the class initializes early, passing on to the caller only throwables that
 * ExceptionFilter.isIgnorable rejects.
 */
package app.ui;

public final class PreloadInInitTask implements Runnable {
    public static final PreloadInInitTask INSTANCE = new PreloadInInitTask();

    @Override
    public final void run() {
        TraceLogger.begin("PreloadInInitBefore@7565.preload$9");
        try {
            // Reading the instance forces the class to initialize ahead of use.
            TranslationServiceProxy proxy = TranslationServiceProxy.INSTANCE;
        } catch (Throwable throwable) {
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("PreloadInInitBefore@7565.preload$9");
    }
}
