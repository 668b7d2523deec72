/*
 * Handles the outcome of one JS injection session on an ad landing page. Success, JS callback
 * error and injection error all follow the same three steps: clear the session's injecting state
 * in JsInjector.requestQueue, log a LandingPageJsInjectEvent for the ad with params for that
 * outcome, then finish the session. getUrl ignores its arguments and returns the page URL given at
 * construction.
 */
package app.ui

import android.net.Uri
import android.webkit.WebView
import com.bytedance.hybrid.spark.security.web_js.api.IJSInjectCallback.ErrorCode
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import kotlin.jvm.internal.AwS32S0000100_16
import kotlin.jvm.internal.AwS55S0100100_16

class AdJsCallback(
    private val pageUrl: String,
    private val sessionId: Long,
    private val ad: AwemeRawAd
) : DefaultWebResourceHandler() {
    override fun getUrl(uri: Uri, webView: WebView): String {
        return pageUrl
    }

    override fun onCallbackSuccess(result: Any?) {
        JsInjector.requestQueue.clearInjecting(sessionId)
        AdWebEventAdapter().logAd(
            LandingPageJsInjectEvent.event,
            ad,
            AwS32S0000100_16(sessionId, 6)
        )
        JsInjector.requestQueue.finishSession(sessionId)
    }

    override fun onCallbackError(code: Int, msg: String, result: Any?) {
        JsInjector.requestQueue.clearInjecting(sessionId)
        // An empty error message is replaced with "js_callback_error", so the logged event always
        // carries a non-empty message.
        AdWebEventAdapter().logAd(
            LandingPageJsInjectEvent.event,
            ad,
            JsCallbackErrorParams(code, msg.ifEmpty {
                "js_callback_error"
            }, sessionId)
        )
        JsInjector.requestQueue.finishSession(sessionId)
    }

    override fun onInjectError(errorCode: ErrorCode) {
        JsInjector.requestQueue.clearInjecting(sessionId)
        AdWebEventAdapter().logAd(
            LandingPageJsInjectEvent.event,
            ad,
            AwS55S0100100_16(errorCode, sessionId, 1)
        )
        JsInjector.requestQueue.finishSession(sessionId)
    }
}
