/*
 * Web launch bridge whose every callback has an empty body, so calling any of them has no effect.
 */
package app.ui;

import android.content.Intent;
import android.webkit.WebView;

public final class NoOpWebViewListener implements WebLaunchBridge {
    @Override
    public final void appendDataFlowId(Intent intent, String dataFlowId) {
    }

    @Override
    public final void handleIntent(Intent intent) {
    }

    @Override
    public final void attachWebView(WebView webView) {
    }

    @Override
    public final void onReceiveError(CollectMobileCallback callback) {
    }
}
