/*
 * Web view callback for a MiniGameFragment that only records the KitView. Attach and ready both
 * store it on the fragment, so the later call overwrites the earlier one. Page start, page finish,
 * progress, title and JS bridge callbacks are ignored.
 */
package app.ui;

import android.webkit.WebView;

import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniGameFragment;

public final class GameWebViewClient implements WebViewCallback3 {

    public final MiniGameFragment fragment;

    @Override
    public final void onJsBridgeCall(String str, LoadError loadError) {
    }

    @Override
    public final void onPageFinished(String str) {
    }

    @Override
    public final void onPageStarted(String str) {
    }

    @Override
    public final void onProgressChanged(WebView webView, int i) {
    }

    @Override
    public final void onTitleReceived(String str) {
    }

    public GameWebViewClient(MiniGameFragment gameFragment) {
        this.fragment = gameFragment;
    }

    @Override
    public final void onKitAttached(KitView kitView) {
        // Storing it at attach time makes kitView available on the fragment before the kit reports
        // ready.
        this.fragment.kitView = kitView;
    }

    @Override
    public final void onKitReady(KitView kitView, String str) {
        this.fragment.kitView = kitView;
    }
}
