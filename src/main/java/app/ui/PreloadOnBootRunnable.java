/*
 * Runnable that calls preloadOnBoot on StoryInboxServiceImpl2.INSTANCE inside a trace section. It
 * swallows throwables that ExceptionFilter.shouldIgnore accepts and rethrows all others.
 */
package app.ui;

public final class PreloadOnBootRunnable implements Runnable {
    public static final PreloadOnBootRunnable INSTANCE = new PreloadOnBootRunnable();

    @Override
    public void run() {
        TraceLogger.begin("StoryInboxPreloadComponent@c3dc.startDataFetch$1");
        try {
            StoryInboxServiceImpl2.INSTANCE.preloadOnBoot();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("StoryInboxPreloadComponent@c3dc.startDataFetch$1");
    }
}
