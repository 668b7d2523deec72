/*
 * Declares callbacks for page start and finish, load progress, received titles, kit readiness and
 * kit status changes, and bridge calls that carry a load error.
 */
package app.ui;

import android.webkit.WebView;

public interface MinisWebViewListener {
    void onJsBridgeCall(String name, LoadError loadError);

    void onKitReady(KitView kitView);

    void onKitStatusChanged(KitView kitView, String status);

    void onPageFinished(String url);

    void onPageStarted(String url);

    void onProgressChanged(WebView webView, int newProgress);

    void onTitleReceived(String title);
}
