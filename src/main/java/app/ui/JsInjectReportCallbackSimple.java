/*
 * Supplies the script held in a shared ValueBox for injection into a web page and logs each
 * outcome through RecordingJsRules.logJsResult with true as the first argument. No script URL is
 * kept, so success logs an empty string where failures log their error code. Elapsed time is now
 * minus startTime, so startTime must come from System.currentTimeMillis.
 */
package app.ui;

import android.net.Uri;
import android.webkit.WebView;

import com.bytedance.hybrid.spark.security.web_js.api.IJSInjectCallback;

import unnamed.RecordingCoreJsInject;

public final class JsInjectReportCallbackSimple extends RecordingCoreJsInject {

        public final AdWebModel adWebModel;

        public final ValueBox<String> resultRef;

        public final String sourceUrl;

        public final long startTime;

        public JsInjectReportCallbackSimple(ValueBox<String> ref, AdWebModel model, String page, long time) {
            super();
            this.resultRef = ref;
            this.adWebModel = model;
            this.sourceUrl = page;
            this.startTime = time;
        }

        @Override
        public final String getScript(Uri uri, WebView webView) {
            // Read at call time, so the box can still be filled after this callback is built.
            return (String)this.resultRef.element;
        }

        @Override
        public final void onInjectStart(JsInjectSession session) {
        }

        @Override
        public final void onInjectFailed(IJSInjectCallback.ErrorCode code) {
            // The error code's string form follows the prefix; with no response, null is logged as
            // data.
            String errorCode = "inject-failed-" + code;
            long time = System.currentTimeMillis() - this.startTime;
            RecordingJsRules.logJsResult(true, this.adWebModel, false, errorCode, this.sourceUrl, time, null);
        }

        @Override
        public final void onReceiveFailed(int code, String message, Object data) {
            // Code 404 with message missing yields "receive-failed-404-missing"; the failure data
            // is logged with it.
            String errorCode = "receive-failed-" + code + '-' + message;
            long time = System.currentTimeMillis() - this.startTime;
            RecordingJsRules.logJsResult(true, this.adWebModel, false, errorCode, this.sourceUrl, time, data);
        }

        @Override
        public final void onReceiveSuccess(Object message) {
            long time = System.currentTimeMillis() - this.startTime;
            // The empty string fills the slot that failures use for their error code.
            RecordingJsRules.logJsResult(true, this.adWebModel, true, "", this.sourceUrl, time, message);
        }
    }
