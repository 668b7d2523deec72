/*
 * Runnable that sends a custom WebView monitor report named ajax_hook_failed for one WebView and a
 * category JSON. run wraps reportNow in trace markers and swallows only the throwables that
 * ExceptionFilter says to ignore. reportNow builds the report with the shared app id, status 0 and
 * the given category, then hands it to the WebView monitor for that view.
 */
package app.ui;

import android.webkit.WebView;

import com.bytedance.android.monitorV2.webview.WebViewMonitorHelper;

import org.json.JSONObject;

public final class AjaxHookFailureReport implements Runnable {
    public final JSONObject category;
    public final String eventName;
    public final JSONObject metrics;
    public final WebView view;

    public AjaxHookFailureReport(WebView webView, JSONObject category) {
        this.view = webView;
        this.eventName = "ajax_hook_failed";
        this.category = category;
        // No metrics are attached to this report, only the category.
        this.metrics = null;
    }

    @Override
    public void run() {
        TraceLogger.begin("Monitor@49ae.customReport$1");
        try {
            reportNow();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                // A throwable that is not filtered is rethrown, and the end trace marker is then
                // not written.
                throw th;
            }
        }
        TraceLogger.end("Monitor@49ae.customReport$1");
    }

    public final void reportNow() {
        WebReporter webReporter = WebViewMonitorHelper.getInstance();
        WebView webView = this.view;
        Builder builder = new Builder(this.eventName);
        builder.appId = (String) TTWebViewManagerHolder.appId.getValue();
        builder.setStatus(0);
        builder.category = this.category;
        builder.metrics = this.metrics;
        webReporter.customReport(webView, builder.build());
    }
}
