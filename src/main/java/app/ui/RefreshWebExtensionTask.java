/*
 * Deferred task that reports a WebView's load progress through AdWebViewHelper, using the client's
 * extension, the captured URL and the progress value.
 */
package app.ui;

import android.webkit.WebView;

import com.ss.android.ugc.aweme.web.webcallback.AdWebViewClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshWebExtensionTask extends LambdaBase implements Function0 {
    public final AdWebViewClient client;
    public final WebView webView;
    public final String url;
    public final int progress;
    public final ValueBox<String> title;

    public RefreshWebExtensionTask(AdWebViewClient adWebViewClient, WebView webView, String url, int progress, ValueBox<String> title) {
        super(0);
        this.client = adWebViewClient;
        this.webView = webView;
        this.url = url;
        this.progress = progress;
        this.title = title;
    }

    @Override
    public final Object invoke() {
        // The title is read from its box only when the task runs, so a value set after
        // construction is the one reported.
        AdWebViewHelper.reportProgress(this.client.adWebViewExtension, this.webView, this.url, false, this.progress, title.element);
        return Unit.INSTANCE;
    }
}
