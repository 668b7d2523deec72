/*
 * Shared runnable that reports a "ttlive_page_hide" event with source "preview", between trace
 * markers.
 */
package app.ui;

public final class PreviewHideTask implements Runnable {
    public static final PreviewHideTask INSTANCE = new PreviewHideTask();

    @Override
    public final void run() {
        TraceApi.begin("LiveBroadcastPreviewFragment@146.onHideStartLiveFragment$1");
        try {
            EventBuilder2 logBuilder = AdminEventFactory.newEvent("ttlive_page_hide");
            logBuilder.setSource("preview");
            logBuilder.report();
        } catch (Throwable th) {
            // Errors the filter treats as ignorable are swallowed so the runnable finishes; any
            // other error is rethrown to whoever runs it.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceApi.end("LiveBroadcastPreviewFragment@146.onHideStartLiveFragment$1");
    }
}
