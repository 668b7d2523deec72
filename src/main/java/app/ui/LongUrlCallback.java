/*
 * Network callback for the Retrofit short-to-long request that resolveUrl sends with redirects
 * disabled. A 3xx response yields the long URL from its redirect headers; the callback then either
 * caches it and preloads its video (direct-open mode) or resolves it through handleLongLink and
 * opens the page. Transport failures and responses without a usable redirect both finish the
 * loading tracker and report error 2004.
 */
package app.ui;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.retrofit2.mime.TypedInput;

public final class LongUrlCallback implements NetworkCallback<TypedInput> {
    public final ShortLinkHandler handler;
    public final LoadingTracker2 tracker;
    public final Uri uri;
    public final DeepLinkRequest2 actionContext;

    public LongUrlCallback(ShortLinkHandler handler, LoadingTracker2 tracker, Uri uri, DeepLinkRequest2 actionContext) {
        this.handler = handler;
        this.tracker = tracker;
        this.uri = uri;
        this.actionContext = actionContext;
    }

    @Override
    public void onFailure(ApiCall<TypedInput> call, Throwable e) {
        DeepLinkTracker2.shortToLongEndTime = System.currentTimeMillis();
        tracker.finish();
        DeeplinkTracker.INSTANCE.onShortToLongFailed(handler.isDirectOpen, uri);
        DeepLinkTracker2.reportError(2004, uri, "short_2_long");
    }

    @Override
    public void onResponse(ApiCall<TypedInput> apiCall, ApiResponse<TypedInput> data) {
        DeepLinkTracker2.shortToLongEndTime = System.currentTimeMillis();
        ErrorResponse com_bytedance_retrofit2_SsResponse = data.response;
        String redirectUrl = "";
        // Only statuses 300 to 399 are read; a 200 or 404 leaves redirectUrl empty and takes the
        // failure branch.
        if (com_bytedance_retrofit2_SsResponse.statusCode >= 300 && com_bytedance_retrofit2_SsResponse.statusCode < 400) {
            redirectUrl = LinkRedirectHelper.INSTANCE.extractRedirect(com_bytedance_retrofit2_SsResponse.headers);
            if (apiCall != null) {
                // apiCall may be null, so cancel runs only when a call is present.
                apiCall.cancel();
            }
        }

        if (!TextUtils.isEmpty(redirectUrl)) {
            if (handler.isDirectOpen) {
                ShortLinkHandler.handleVideoLink(uri, redirectUrl);
            } else {
                handler.handleLongLink(uri, actionContext, redirectUrl);
            }

            LinkRedirectHelper.INSTANCE.reportRedirect(uri, redirectUrl, handler.cacheEnabled);

            // The logging-disabled flag is stored in DeepLinkTracker2.resultFlag and the same
            // value is passed to the tracker.
            tracker.record(DeepLinkTracker2.resultFlag = ActivityProvider.isLoggingDisabled);
            DeeplinkTracker.INSTANCE.onShortToLongSuccess(uri, redirectUrl, handler.isDirectOpen);
            // Direct-open mode ends after caching and preload; only normal mode launches the page.
            if (!handler.isDirectOpen) {
                handler.open(uri, redirectUrl);
            }

        } else {
            tracker.finish();
            DeeplinkTracker.INSTANCE.onShortToLongFailed(handler.isDirectOpen, uri);
            DeepLinkTracker2.reportError(2004, uri, "short_2_long");
        }
    }
}
