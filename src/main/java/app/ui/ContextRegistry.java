/*
 * Attaches string pairs or an extension's context to a given WebView.
 */
package app.ui;

import android.webkit.WebView;

public interface ContextRegistry {
    void addContext(WebView webView, String str, String str2);

    void addExtensionContext(WebView webView, ExtensionBase extensionBase);
}
