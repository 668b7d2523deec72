/*
 * Runs a script on a WebView either as a URL load or as JavaScript evaluation, after notifying the
 * inject provider. When overrideEnabled is set and a static evaluator is installed, the whole call
 * goes to that evaluator. Otherwise both branches do the same built-in dispatch on the action.
 */
package app.ui;

import android.webkit.ValueCallback;
import android.webkit.WebView;

public final class DefaultWebEvaluator implements WebEvaluator {

    public static final DefaultWebEvaluator INSTANCE = new DefaultWebEvaluator();
    /**
     * Global and mutable, and consulted only while overrideEnabled is true.
     */
    public static WebEvaluator evaluator;
    public static boolean overrideEnabled;

    @Override
    public final void evaluate(WebView webView, String script, ValueCallback<String> callback, WebAction action, JsInjectProvider2 injectProvider) {
        // Called before any evaluation, including calls handed to the override.
        injectProvider.onEvaluate();

        if (overrideEnabled) {
            WebEvaluator override = evaluator;
            if (override != null) {
                override.evaluate(webView, script, callback, action, injectProvider);
                return;
            }

            switch (action) {
                case LoadUrl:
                    ViewUtils5.loadUrl(webView, script);
                    return;
                case EvaluateJS:
                    // Only this branch uses the callback, which receives the script's result;
                    // LoadUrl ignores it.
                    webView.evaluateJavascript(script, callback);
                    return;
                default:
                    throw new NoWhenBranchException();
            }
        }

        // Fallback to default evaluation logic
        switch (action) {
            case LoadUrl:
                ViewUtils5.loadUrl(webView, script);
                return;
            case EvaluateJS:
                webView.evaluateJavascript(script, callback);
                return;
            default:
                // Reached only for an action constant that neither case covers.
                throw new NoWhenBranchException();
        }
    }
}
