/*
 * Singleton Runnable that starts the search preload, swallowing only throwables the exception
 * filter says to ignore and rethrowing all others.
 */
package app.ui;

public final class PreloadAbTask implements Runnable {

    public static final PreloadAbTask INSTANCE = new PreloadAbTask();

    @Override
    public final void run() {
        TraceSection.beginAndName("SearchInitTaskHelper@c7c1.preloadAB$1");
        try {
            SearchPreloadHelper.INSTANCE.startPreload();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceSection.end("SearchInitTaskHelper@c7c1.preloadAB$1");
    }
}
