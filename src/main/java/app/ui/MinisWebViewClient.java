/*
 * WebView client that keeps every decision of its base class and adds diagnostics around it: each
 * override calls the matching super method and returns its result unchanged. All but the
 * String-based shouldInterceptRequest build a message with StringBuilderCache and hand the builder
 * back through release; most of these name the callback from MinisSparkCache and the URL. Page
 * start and finish are also forwarded to that cached PageLoadCallback when one is present, while
 * load errors are only described.
 */
package app.ui;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

public final class MinisWebViewClient extends BaseWebViewClient {
    /**
     * Defers entirely to the base class; only the request-based overload below adds a message.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String str) {
        return super.shouldInterceptRequest(webView, str);
    }

    /**
     * Returns the base class decision unchanged, so this override alters no navigation; the
     * message is built before super is called.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        int logLevel = LogConfig.level;
        StringBuilder sb = StringBuilderCache.obtain().append("AbsKitInitParamHandler shouldOverrideUrlLoading, callback:");
        StringBuilderCache.release(sb.append(MinisSparkCache.getCachedMinis()).append(", url:").append(str));
        return super.shouldOverrideUrlLoading(webView, str);
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        // super runs first, so the base class has finished its own handling before the callback
        // hears that the page finished.
        super.onPageFinished(webView, str);
        int logLevel = LogConfig.level;
        StringBuilder sb = StringBuilderCache.obtain().append("AbsKitInitParamHandler onPageFinished, callback:");
        StringBuilderCache.release(sb.append(MinisSparkCache.getCachedMinis()).append(", url:").append(str));
        // The cache is read again here instead of reusing the value appended above; a null result
        // simply skips the notification.
        PageLoadCallback pageLoadCallback = MinisSparkCache.getCachedMinis();
        if (pageLoadCallback != null) {
            pageLoadCallback.onPageFinished(str);
        }
    }

    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        int logLevel = LogConfig.level;
        StringBuilder sb = StringBuilderCache.obtain().append("AbsKitInitParamHandler onPageStarted, callback:");
        StringBuilderCache.release(sb.append(MinisSparkCache.getCachedMinis()).append(", url:").append(str));
        // Same null check as in onPageFinished: without a cached callback, a page start only
        // produces the message.
        PageLoadCallback pageLoadCallback = MinisSparkCache.getCachedMinis();
        if (pageLoadCallback != null) {
            pageLoadCallback.onPageStarted(str);
        }
    }

    @Override
    public void onReceivedError(WebView webView, int i, String str, String str2) {
        super.onReceivedError(webView, i, str, str2);
        int logLevel = LogConfig.level;
        StringBuilder sb = StringBuilderCache.obtain().append("AbsKitInitParamHandler onReceivedError, callback:");
        StringBuilderCache.release(sb.append(MinisSparkCache.getCachedMinis()).append(", errorCode:").append(i).append(", failingUrl:").append(str2).append(", description:").append(str));
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        StringBuilder sb = StringBuilderCache.obtain().append("AbsKitInitParamHandler onReceivedError, callback:");
        StringBuilderCache.release(sb.append(MinisSparkCache.getCachedMinis()).append(", error:").append(webResourceError).append(", url:").append(webResourceRequest != null ? webResourceRequest.getUrl() : null));
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        StringBuilderCache.release(StringBuilderCache.obtain().append("shouldInterceptRequest, url:").append(webResourceRequest != null ? webResourceRequest.getUrl() : null).append(", method:").append(webResourceRequest != null ? webResourceRequest.getMethod() : null).append(", requestHeaders:").append(webResourceRequest != null ? webResourceRequest.getRequestHeaders() : null));
        return super.shouldInterceptRequest(webView, webResourceRequest);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        StringBuilder sb = StringBuilderCache.obtain().append("AbsKitInitParamHandler shouldOverrideUrlLoading, callback:");
        StringBuilder sbAppend = sb.append(MinisSparkCache.getCachedMinis()).append(", request:");
        // toString is called only when both the request and its URL are non-null.
        Uri url = webResourceRequest != null ? webResourceRequest.getUrl() : null;
        StringBuilderCache.release(sbAppend.append(url != null ? url.toString() : null));
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }
}
