/*
 * Sends a page-pause event for the preview page inside a trace section. Errors the guard accepts
 * are dropped; others are rethrown past the trace end.
 */
package app.ui;

public final class PauseTask2 implements Runnable {
    public static final PauseTask2 INSTANCE = new PauseTask2();

    @Override
    public final void run() {
        TraceLogger.begin("LiveBroadcastPreviewFragment@146.onPause$1");
        try {
            EventBuilder2 builder = AdminEventFactory.create("ttlive_page_pause");
            builder.setPage("preview");
            builder.send();
        } catch (Throwable e) {
            if (!ExceptionGuard.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("LiveBroadcastPreviewFragment@146.onPause$1");
    }
}
