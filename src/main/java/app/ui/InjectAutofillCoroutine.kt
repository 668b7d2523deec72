/*
 * Performs the last autofill step for one session by handing the recognition payload to
 * JsInjector.injectAutoFill. The WebView is held weakly, so the pending work does not keep a
 * discarded page alive.
 */
package app.ui

import android.webkit.WebView
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AwS32S0000100_16

class InjectAutofillCoroutine(
    private val sessionId: Long,
    private val ad: AwemeRawAd,
    private val aiRecognitionInfo: String,
    private val webView: WeakReference<WebView>
) {
    suspend fun inject() {
        TraceLogger.begin("AdAutofillAIInfoManager@a9d9.requestRemoteAndInject\$1\$2")
        val target = webView.get()
        // If the WebView is already gone, the failure is logged and the session is finished here
        // instead of being passed on to the injector.
        if (target == null) {
            AdWebEventAdapter().logAd(
                LandingPageJsInjectEvent.event,
                ad,
                AwS32S0000100_16(sessionId, 7)
            )
            JsInjector.requestQueue.finishSession(sessionId)
        } else {
            JsInjector.injectAutoFill(sessionId, target, ad, aiRecognitionInfo)
        }
        TraceLogger.end("AdAutofillAIInfoManager@a9d9.requestRemoteAndInject\$1\$2")
    }
}
