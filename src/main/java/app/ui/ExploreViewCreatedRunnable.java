/*
 * Stops the primary DoFrameBalancer from ExploreComponentHolder, if one is set, between trace
 * markers. A throwable that ExceptionFilter judges recoverable is swallowed; any other is
 * rethrown.
 */
package app.ui;

public final class ExploreViewCreatedRunnable implements Runnable {
    public static final ExploreViewCreatedRunnable INSTANCE = new ExploreViewCreatedRunnable();

    @Override
    public final void run() {
        TraceLogger.begin("ExploreFeedComponent@39dc.onViewCreated$24");
        try {
            DoFrameBalancer doFrameBalancer = ExploreComponentHolder.primary;
            if (doFrameBalancer != null) {
                doFrameBalancer.stop();
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isRecoverable(th)) {
                // When a throwable is rethrown, the trace end marker is not reached.
                throw th;
            }
        }
        TraceLogger.end("ExploreFeedComponent@39dc.onViewCreated$24");
    }
}
