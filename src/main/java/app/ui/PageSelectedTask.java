/*
 * Runnable singleton that posts a FYP_INNER_DRAW_EXP FeedSwipeToNextEvent and logs it inside its
 * own trace section, with the same handling as EnterFirstRoomTask.
 */
package app.ui;

public final class PageSelectedTask implements Runnable {
    public static final PageSelectedTask INSTANCE = new PageSelectedTask();

    @Override public final void run() {
        String str = "onPageSelected: POST FeedSwipeToNextEvent";
        TraceLogger.begin("LiveExitAutoScrollHelper@e09f.onPageSelected$1");
        try {
            EventBus2.post(new FeedSwipeToNextEvent(SwipeEventType.FYP_INNER_DRAW_EXP));
            Logger26.info("LiveExitAutoScrollHelper", str);
        } catch (Throwable th) {
            // A rethrown throwable that is not ignorable also skips TraceLogger.end.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("LiveExitAutoScrollHelper@e09f.onPageSelected$1");
    }
}
