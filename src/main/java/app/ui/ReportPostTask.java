/*
 * Runnable that turns a JSON message into a WebView monitor custom report. run wraps
 * postJsonReport in trace markers and rethrows only throwables that ExceptionFilter does not
 * ignore. postJsonReport reads eventName, metrics, category and url from the JSON. It builds a
 * report with the shared app id and status 0, and sends it for the WebView held by the WIReport.
 */
package app.ui;

import android.webkit.WebView;

import com.bytedance.android.monitorV2.webview.WebViewMonitorHelper;
import com.bytedance.lynx.hybrid.ttp.WIReport;
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;

import kotlin.Unit;

import org.json.JSONObject;

public final class ReportPostTask implements Runnable {
    public final String json;
    public final WIReport wiReport;

    public ReportPostTask(String json, WIReport wiReport) {
        this.json = json;
        this.wiReport = wiReport;
    }

    @Override
    public void run() {
        TraceLogger.begin("WIReport@3c94.postMessage$1");
        try {
            postJsonReport();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("WIReport@3c94.postMessage$1");
    }

    public final void postJsonReport() {
        try {
            // Malformed JSON throws here and lands in the catch below, so nothing is reported.
            JSONObject jsonObject = new JSONObject(this.json);
            // optString and optJSONObject give an empty string or null for absent keys instead of
            // throwing.
            String eventName = jsonObject.optString("eventName");
            JSONObject metrics = jsonObject.optJSONObject("metrics");
            JSONObject category = jsonObject.optJSONObject("category");
            String url = JSONObjectProtectorUtils.getString(jsonObject, "url");
            WebReporter webReporter = WebViewMonitorHelper.getInstance();
            WebView webView = this.wiReport.LIZ;
            Builder builder = new Builder(eventName);
            builder.url = url;
            builder.category = category;
            builder.metrics = metrics;
            builder.appId = (String) TTWebViewManagerHolder.appId.getValue();
            builder.setStatus(0);
            webReporter.customReport(webView, builder.build());
            ResultBox.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            ResultBox.constructor_impl(new ResultFailure(th));
        }
    }
}
