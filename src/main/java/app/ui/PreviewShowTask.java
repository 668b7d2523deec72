/*
 * Shared runnable that reports a "ttlive_page_show" event with source "preview", between trace
 * markers.
 */
package app.ui;

public final class PreviewShowTask implements Runnable {
    public static final PreviewShowTask INSTANCE = new PreviewShowTask();

    @Override
    public final void run() {
        TraceApi.begin("LiveBroadcastPreviewFragment@146.onShowStartLiveFragment$3");
        try {
            EventBuilder2 logBuilder = AdminEventFactory.newEvent("ttlive_page_show");
            logBuilder.setSource("preview");
            logBuilder.report();
        } catch (Throwable th) {
            // Ignorable errors are swallowed so the trace end still runs; any other error
            // propagates out of run.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceApi.end("LiveBroadcastPreviewFragment@146.onShowStartLiveFragment$3");
    }
}
