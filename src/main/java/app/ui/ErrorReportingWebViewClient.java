/*
 * A WebViewClient that turns main-frame load failures into checkout error reports. Network errors
 * and HTTP error responses are each wrapped in a WebResourceException inside an
 * InternalErrorPayload coded WebviewFailedToLoad. The payload is passed as a one-element list to
 * the source held by sourceHolder. Subresource failures are ignored, and nothing is reported while
 * sourceHolder is null.
 */
package app.ui;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.shopify.checkout.models.errors.InternalErrorCode;
import com.shopify.checkout.models.errors.InternalErrorPayload;
import com.shopify.checkout.models.errors.InternalErrorReasons;

import java.util.Collections;

public final class ErrorReportingWebViewClient extends WebViewClient {
    public WebView webView;
    public String url;
    /**
     * Must be set before errors arrive for them to be reported; while it is null the built payload
     * is dropped.
     */
    public SourceHolder3 sourceHolder;

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        boolean isMainFrame = false;
        // A null request counts as not main frame, so it is ignored as well.
        if (request != null && request.isForMainFrame()) {
            isMainFrame = true;
        }
        if (!isMainFrame) {
            return;
        }
        InternalErrorPayload payload = new InternalErrorPayload(
                InternalErrorCode.WebviewFailedToLoad,
                new WebResourceException(request, error, null),
                InternalErrorReasons.WebViewOnError.getValue()
        );
        SourceHolder3 holder = this.sourceHolder;
        if (holder != null) {
            holder.source.reportErrors(Collections.singletonList(payload));
        }
    }

    @Override
    public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
        super.onReceivedHttpError(view, request, response);
        boolean isMainFrame = false;
        if (request != null && request.isForMainFrame()) {
            isMainFrame = true;
        }
        if (!isMainFrame) {
            return;
        }
        InternalErrorPayload payload = new InternalErrorPayload(
                InternalErrorCode.WebviewFailedToLoad,
                new WebResourceException(request, null, response),
                InternalErrorReasons.WebViewOnError.getValue()
        );
        SourceHolder3 holder = this.sourceHolder;
        if (holder != null) {
            holder.source.reportErrors(Collections.singletonList(payload));
        }
    }
}
