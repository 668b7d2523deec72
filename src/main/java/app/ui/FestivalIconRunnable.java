/*
 * Runs the plus tab's icon update inside a named trace section and rethrows any throwable that
 * ExceptionFilter does not report as handled.
 */
package app.ui;

public final class FestivalIconRunnable implements Runnable {
    public final PlusTabItem tabLogic;

    public FestivalIconRunnable(PlusTabItem tabLogic) {
        this.tabLogic = tabLogic;
    }
    @Override
    public void run() {
        TraceLogger.begin("PublishTabLogic@32aa.showFestivalIconIfNeed$2");
        try {
            this.tabLogic.updateTabIcon();
        } catch (Throwable t) {
            // A handled throwable is swallowed and the trace end still runs. After a rethrow there
            // is no finally, so end is skipped.
            if (!ExceptionFilter.isHandled(t)) {
                throw t;
            }
        }
        TraceLogger.end("PublishTabLogic@32aa.showFestivalIconIfNeed$2");
    }
}
