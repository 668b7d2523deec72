/*
 * A shared runnable that posts an unselected ScreenTimeEvent inside a trace section;
 * ScreenTimePageListener schedules it 100 ms after a page is unselected when its flag is on.
 */
package app.ui;

public final class ScreenTimeUnselectedTask implements Runnable {
    public static final ScreenTimeUnselectedTask INSTANCE = new ScreenTimeUnselectedTask();

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("ScreenTimePanelComponent@c49f.onParentViewCreated$1$onPageUnSelected$1");
        try {
            EventBus2.post(new ScreenTimeEvent(false));
        } catch (Throwable throwable) {
            // Exceptions the filter accepts are swallowed; others propagate and skip the closing
            // trace call.
            if (!ExceptionFilter.shouldIgnore(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("ScreenTimePanelComponent@c49f.onParentViewCreated$1$onPageUnSelected$1");
    }
}
