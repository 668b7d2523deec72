/*
 * Singleton runnable that dispatches a bad-scroll event for the For You feed inside a trace
 * section.
 */
package app.ui;

public final class DropFrameScrollEndTask implements Runnable {
    public static final DropFrameScrollEndTask INSTANCE = new DropFrameScrollEndTask();

    @Override
    public final void run() {
        TraceLogger.begin("BSRDropFrameHandler@fa9.endScroll$3");
        try {
            EventDispatcher.dispatch(new EventPayload(SceneType.FEED_FORYOU_5VV,
                    StabilityType.FEED_FORYOU_5VV_SCROLL_BAD, null, 0L, 28));
        } catch (Throwable e) {
            // Exceptions that the filter ignores are swallowed, so TraceLogger.end still runs. Any
            // other exception is rethrown before end is reached.
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("BSRDropFrameHandler@fa9.endScroll$3");
    }
}
