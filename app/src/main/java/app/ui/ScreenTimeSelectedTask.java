/*
 * A shared runnable that posts a selected ScreenTimeEvent inside a trace section;
 * ScreenTimePageListener schedules it with a 100 ms delay when its flag is on.
 */
package app.ui;

public final class ScreenTimeSelectedTask implements Runnable {
    public static final ScreenTimeSelectedTask INSTANCE = new ScreenTimeSelectedTask();

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("ScreenTimePanelComponent@c49f.onParentViewCreated$1$onPageSelected$1");
        try {
            EventBus2.post(new ScreenTimeEvent(true));
        } catch (Throwable throwable) {
            // Exceptions the filter accepts are swallowed; any other is rethrown, and the closing
            // trace call is then not reached.
            if (!ExceptionFilter.shouldIgnore(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("ScreenTimePanelComponent@c49f.onParentViewCreated$1$onPageSelected$1");
    }
}
