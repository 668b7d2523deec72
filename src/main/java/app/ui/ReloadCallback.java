/*
 * A no-argument function that records a page load through the handler, using the WebView, Spark
 * context, URL, referrer and session id captured at construction.
 */
package app.ui;

import android.webkit.WebView;

import com.bytedance.hybrid.spark.SparkContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReloadCallback extends LambdaBase implements Function0 {
    public final RecordingBocHandler handler;
    public final SparkContext context;
    public final String url;
    public final String referrer;
    public final WebView view;
    public final String sessionId;

    public ReloadCallback(RecordingBocHandler handler, SparkContext context, String url, String referrer, WebView view, String sessionId) {
        super(0);
        this.handler = handler;
        this.context = context;
        this.url = url;
        this.referrer = referrer;
        this.view = view;
        this.sessionId = sessionId;
    }

    @Override
    public final Object invoke() {
        // The page URL is read from the handler when invoke runs, not captured, so it reflects the
        // handler's current value.
        this.handler.recordPageLoad(this.view, this.context, this.url, this.handler.pageUrl, this.referrer, this.sessionId);
        return Unit.INSTANCE;
    }
}
