/*
 * Singleton task that, inside a trace section, resets the UriUtils cleanup flag when it is set;
 * throwables pass through SafeRunner.isHandled as in ConfigChangeRunnable.
 */
package app.ui;

public final class MediaChooseTraceRunnable implements Runnable {
    public static final MediaChooseTraceRunnable instance = new MediaChooseTraceRunnable();

    @Override
    public final void run() {
        TraceLogger.begin("MediaChooseServiceImpl@e6e.handleMediaChooseResult$onChosenResult$1");
        try {
            UriUtils.INSTANCE.getClass();
            // When the flag is already false, nothing is written.
            if (UriUtils.needsCleanup) {
                UriUtils.setNeedsCleanup(false);
            }
        } catch (Throwable throwable) {
            if (!SafeRunner.isHandled(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("MediaChooseServiceImpl@e6e.handleMediaChooseResult$onChosenResult$1");
    }
}
