/*
 * Sends a page-resume event for the preview page inside a trace section. Guarded errors are
 * swallowed; the rest are rethrown, skipping the trace end.
 */
package app.ui;

public final class ResumeTask implements Runnable {
    public static final ResumeTask INSTANCE = new ResumeTask();

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("LiveBroadcastPreviewFragment@146.onResume$1");
        try {
            EventBuilder2 create = AdminEventFactory.create("ttlive_page_resume");
            create.setPage("preview");
            create.send();
        } catch (Throwable e) {
            if (!ExceptionGuard.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("LiveBroadcastPreviewFragment@146.onResume$1");
    }
}
