/*
 * Supplies a script for injection into a web page and reports how the injection ended. The script
 * is read from a shared ValueBox when getScript runs, so a value placed there after construction
 * is still used. Each outcome calls RecordingJsRules.logJsResult with false first, then the model,
 * a success flag, an error code or the script URL, the page URL, the milliseconds since startTime,
 * and any returned data.
 */
package app.ui;

import android.net.Uri;
import android.webkit.WebView;

import com.bytedance.hybrid.spark.security.web_js.api.IJSInjectCallback;

public final class JsInjectReportCallback extends BaseJsInjectCallback {

        public final AdWebModel adWebModel;

        public final ValueBox<String> resultRef;

        public final String scriptUrl;

        public final long startTime;

        public final String sourceUrl;

        public JsInjectReportCallback(ValueBox<String> ref, AdWebModel model, String script, String page, long time) {
            super();
            this.resultRef = ref;
            this.adWebModel = model;
            this.scriptUrl = script;
            this.sourceUrl = page;
            this.startTime = time;
        }

        @Override
        public final String getScript(Uri uri, WebView webView) {
            // Returns the box's current element, which may be null if nothing was placed there
            // yet.
            return (String)this.resultRef.element;
        }

        @Override
        public final void onInjectStart(JsInjectSession session) {
        }

        @Override
        public final void onInjectFailed(IJSInjectCallback.ErrorCode code) {
            // The error code's string form is appended after the prefix; no response exists, so
            // null is logged as data.
            String errorCode = "inject-failed-" + code;
            // startTime must be a System.currentTimeMillis value for this difference to be a
            // duration in milliseconds.
            long time = System.currentTimeMillis() - this.startTime;
            RecordingJsRules.logJsResult(false, this.adWebModel, false, errorCode, this.sourceUrl, time, null);
        }

        @Override
        public final void onReceiveFailed(int code, String message, Object data) {
            // Code 500 with message timeout yields "receive-failed-500-timeout"; the failure data
            // is logged alongside.
            String errorCode = "receive-failed-" + code + '-' + message;
            long time = System.currentTimeMillis() - this.startTime;
            RecordingJsRules.logJsResult(false, this.adWebModel, false, errorCode, this.sourceUrl, time, data);
        }

        @Override
        public final void onReceiveSuccess(Object message) {
            long time = System.currentTimeMillis() - this.startTime;
            // On success the script URL takes the place of the error code.
            RecordingJsRules.logJsResult(false, this.adWebModel, true, this.scriptUrl, this.sourceUrl, time, message);
        }
    }
