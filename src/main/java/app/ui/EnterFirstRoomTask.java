/*
 * Runnable singleton that posts a FYP_INNER_DRAW_EXP FeedSwipeToNextEvent to EventBus2 and logs
 * it, inside a trace section.
 */
package app.ui;

public final class EnterFirstRoomTask implements Runnable {
    public static final EnterFirstRoomTask INSTANCE = new EnterFirstRoomTask();

    @Override public final void run() {
        String str = "onEnterFirstRoom: POST FeedSwipeToNextEvent";
        TraceLogger.begin("LiveExitAutoScrollHelper@e09f.onEnterFirstRoom$1");
        try {
            EventBus2.post(new FeedSwipeToNextEvent(SwipeEventType.FYP_INNER_DRAW_EXP));
            Logger26.info("LiveExitAutoScrollHelper", str);
        } catch (Throwable th) {
            // Throwables that ExceptionFilter marks ignorable are swallowed; any other is
            // rethrown, and then TraceLogger.end is not reached.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("LiveExitAutoScrollHelper@e09f.onEnterFirstRoom$1");
    }
}
