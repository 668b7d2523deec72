/*
 * Zero-argument function that preloads the WebView when invoked and returns Unit, for callers that
 * expect a Kotlin Function0.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreloadWebViewAction extends LambdaBase implements Function0<Object> {
    public PreloadWebViewAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        WebViewWarmupTool.preloadWebView();
        return Unit.INSTANCE;
    }
}
