/*
 * Callback contract for a web view host: build a JSON object and answer whether a URL load is
 * overridden for a named container.
 */
package app.ui;

import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

public interface PipoWebViewCallback {
    JSONObject buildJson() throws JSONException;

    boolean shouldOverrideUrl(WebView webView, String url, String container);
}
