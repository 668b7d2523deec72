/*
 * Sends a page-destroy event for the preview page inside a trace section.
 */
package app.ui;

public final class DestroyViewTask implements Runnable {
    public static final DestroyViewTask INSTANCE = new DestroyViewTask();

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("LiveBroadcastPreviewFragment@146.onDestroyView$3");
        try {
            EventBuilder2 create = AdminEventFactory.create("ttlive_page_destroy");
            create.setPage("preview");
            create.send();
        } catch (Throwable e) {
            // Errors the guard does not accept are rethrown, and then the trace end call is
            // skipped.
            if (!ExceptionGuard.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("LiveBroadcastPreviewFragment@146.onDestroyView$3");
    }
}
