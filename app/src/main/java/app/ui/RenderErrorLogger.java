/*
 * Shared Runnable that reports a render error to EventTracker25 with the flag true, between
 * TraceLogger begin and end markers.
 */
package app.ui;

public final class RenderErrorLogger implements Runnable {
    public static final RenderErrorLogger INSTANCE;

    @Override
    public final void run() {
        TraceLogger.begin("OSPLogger@ccb9.renderError$1");
        try {
            EventTracker25.reportRenderError(true);
        } catch (Throwable exception) {
            // Only throwables that ExceptionFilter judges ignorable are swallowed; all others
            // propagate.
            if (!ExceptionFilter.isIgnorable(exception)) {
                throw exception;
            }
        }
        TraceLogger.end("OSPLogger@ccb9.renderError$1");
    }

    static {
        INSTANCE = new RenderErrorLogger();
    }
}
