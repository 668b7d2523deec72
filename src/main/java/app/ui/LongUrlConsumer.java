/*
 * Success handler for the RxJava conversion in resolveShortLinkAsync, which receives a
 * LinkTransResult. An empty longUrl counts as a failure and reports error 2015; any other long URL
 * is handled like the redirect in LongUrlCallback, and latency is reported only when the page is
 * opened.
 */
package app.ui;

import android.net.Uri;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.api.LinkTransResult;

public final class LongUrlConsumer implements Consumer2 {
    public final ShortLinkHandler handler;
    public final LoadingTracker2 tracker;
    public final Uri uri;
    public final DeepLinkRequest2 listener;
    public final long startTime;

    public LongUrlConsumer(ShortLinkHandler handler, LoadingTracker2 tracker, Uri uri, DeepLinkRequest2 listener, long startTime) {
        this.handler = handler;
        this.tracker = tracker;
        this.uri = uri;
        this.listener = listener;
        this.startTime = startTime;
    }

    @Override
    public void accept(Object t) {
        TraceLogger.begin("ShortLinkHandler@f1bd.startTransUrl$1L");
        // The cast expects the stream to emit LinkTransResult; any other type throws
        // ClassCastException.
        LinkTransResult linkTransResult = (LinkTransResult) t;
        long now = System.currentTimeMillis();
        DeepLinkTracker2.shortToLongEndTime = now;

        String afterTran = linkTransResult.longUrl;
        if (TextUtils.isEmpty(afterTran)) {
            tracker.finish();
            DeeplinkTracker.INSTANCE.onShortToLongFailed(handler.isDirectOpen, uri);

            // 上报转换失败
            DeepLinkTracker2.reportError(2015, uri, "short_2_long");
            // The trace section is closed before the early return so begin and end stay paired.
            TraceLogger.end("ShortLinkHandler@f1bd.startTransUrl$1L");
            return;
        }

        // 处理长链
        if (handler.isDirectOpen) {
            ShortLinkHandler.handleVideoLink(uri, afterTran);
        } else {
            handler.handleLongLink(uri, listener, afterTran);
        }

        LinkRedirectHelper.INSTANCE.reportRedirect(uri, afterTran, handler.cacheEnabled);

        // The logging-disabled flag goes both into DeepLinkTracker2.resultFlag and to the tracker.
        tracker.record(DeepLinkTracker2.resultFlag = ActivityProvider.isLoggingDisabled);
        DeeplinkTracker.INSTANCE.onShortToLongSuccess(uri, afterTran, handler.isDirectOpen);
        if (!handler.isDirectOpen) {
            // Latency is the wall-clock gap from request start to this result, e.g. start 1000 and
            // now 1350 give 350 ms.
            handler.open(uri, afterTran);

            //上报 shortToLongCount
            LinkRedirectHelper.INSTANCE.reportLatency(false, true, false,
                    uri.toString(),now - startTime);
        }
        TraceLogger.end("ShortLinkHandler@f1bd.startTransUrl$1L");
    }
}
