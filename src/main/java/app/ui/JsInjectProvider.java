/*
 * Supplies a JS injection config, a script, and a script chosen for a given URI and WebView.
 */
package app.ui;

import android.net.Uri;
import android.webkit.WebView;

import com.bytedance.hybrid.spark.security.web_js.setting.JSInjectConfig;

/**
 * <p>JS 注入的提供者</p>
 */
public interface JsInjectProvider {
    JSInjectConfig getConfig();

    String getScript();

    String getScriptForUri(Uri uri, WebView webView);
}
