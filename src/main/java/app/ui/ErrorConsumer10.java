/*
 * Error handler for the RxJava short-to-long conversion started in resolveShortLinkAsync. On any
 * error it stamps the conversion end time, finishes the loading tracker, reports the failure,
 * reports latency measured in wall-clock milliseconds from the request's start time, and reports
 * error 2015, all inside one trace section.
 */
package app.ui;

import android.net.Uri;

public final class ErrorConsumer10 implements Consumer2 {
    public final ShortLinkHandler handler;
    public final LoadingTracker2 tracker;
    public final Uri uri;
    public final long startTime;

    public ErrorConsumer10(ShortLinkHandler handler, LoadingTracker2 tracker, Uri uri, long startTime) {
        this.handler = handler;
        this.tracker = tracker;
        this.uri = uri;
        this.startTime = startTime;
    }

    @Override
    public void accept(Object th) {
        TraceLogger.begin("ShortLinkHandler@f1bd.startTransUrl$2L");
        long endTime = System.currentTimeMillis();
        DeepLinkTracker2.shortToLongEndTime = endTime;
        tracker.finish();
        DeeplinkTracker.INSTANCE.onShortToLongFailed(handler.isDirectOpen, uri);
        //上报 shortToLongCount
        long now = System.currentTimeMillis();
        LinkRedirectHelper.INSTANCE.reportLatency(false, false, false,
                uri.toString(),now - startTime);

        DeepLinkTracker2.reportError(2015, uri, "short_2_long");
        TraceLogger.end("ShortLinkHandler@f1bd.startTransUrl$2L");
    }

}
