/*
 * Shared runnable that reports a "ttlive_page_stop" event with source "preview", between trace
 * markers.
 */
package app.ui;

public final class PreviewStopTask implements Runnable {
    public static final PreviewStopTask INSTANCE = new PreviewStopTask();

    @Override
    public final void run() {
        TraceApi.begin("LiveBroadcastPreviewFragment@146.onStop$1");
        try {
            EventBuilder2 logBuilder = AdminEventFactory.newEvent("ttlive_page_stop");
            logBuilder.setSource("preview");
            logBuilder.report();
        } catch (Throwable th) {
            // Errors the filter accepts as ignorable are dropped, and all other errors are
            // rethrown to the caller.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceApi.end("LiveBroadcastPreviewFragment@146.onStop$1");
    }
}
