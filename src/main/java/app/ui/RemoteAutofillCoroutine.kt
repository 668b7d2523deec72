/*
 * Requests AI autofill recognition info for a key and caches it when the request succeeds. It then
 * logs a request stat event and injects the result into the WebView through
 * InjectAutofillCoroutine on the IO dispatcher. The outcome is stored in three mutable boxes
 * (success flag, response message, error type), which AutofillRequestBlock reads when the event is
 * logged. Injection runs on every outcome.
 */
package app.ui

import android.util.Log
import android.webkit.WebView
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import com.ss.android.ugc.aweme.web.business.special.service.model.AdAutofillAIInfoResponse
import java.lang.ref.WeakReference
import org.json.JSONObject

class RemoteAutofillCoroutine(
    private val sessionId: Long,
    private val ad: AwemeRawAd,
    private val key: String,
    private val webView: WeakReference<WebView>
) {
    suspend fun fetchAndInject() {
        TraceLogger.begin("AdAutofillAIInfoManager@a9d9.requestRemoteAndInject\$1")
        val requestStartAt = System.currentTimeMillis()
        val durationMetric = ElapsedTime()
        val responseMsgRef = ValueBox<Any?>()
        // Preset to "exception" so that a null response with no thrown error, such as apiHolder
        // yielding null, still logs this message.
        responseMsgRef.element = "exception"
        val errorTypeRef = ValueBox<Any?>()
        var response: AdAutofillAIInfoResponse? = null
        try {
            response = JsInjector.apiHolder.getValue()?.getAutofillAIInfo(key)
        } catch (e: Throwable) {
            // The thrown error is swallowed and its message replaces the default. The flow then
            // continues with a null response.
            responseMsgRef.element = e.message ?: "exception"
        }
        // Wall-clock milliseconds spent on the remote call only.
        val duration = System.currentTimeMillis() - requestStartAt
        val aiRecognitionInfo = when {
            // Success needs a non-null response with code 0; a code 0 response with null data
            // falls through to the empty_data case.
            response != null && response.code == 0 -> response.data
            else -> null
        }

        if (aiRecognitionInfo != null) {
            durationMetric.element = 1L
            responseMsgRef.element = ""
            errorTypeRef.element = ""
            // Only successful data is cached, under the request key.
            JsInjector.aiInfoCache[key] = aiRecognitionInfo
        } else {
            durationMetric.element = 0L
            // Worked cases: a thrown error gives its message and type "exception"; code 5 with
            // null msg gives "request_failed" and type "5"; code 0 with null data gives
            // "empty_data" for both.
            responseMsgRef.element = when {
                response == null -> responseMsgRef.element
                response.code != 0 -> response.msg ?: "request_failed"
                else -> "empty_data"
            }
            errorTypeRef.element = when {
                response == null -> "exception"
                response.code != 0 -> response.code.toString()
                else -> "empty_data"
            }
            Log.d(
                "AdAutofillAIInfoManager",
                "inject() remote finished code=${response?.code} data=$aiRecognitionInfo"
            )
        }
        SevenLogicSet().logAd(
            AdWapStatEvent.eventName,
            ad,
            AutofillRequestBlock(
                succMetric = durationMetric,
                durationMs = duration,
                errorTypeRef = errorTypeRef,
                responseMsgRef = responseMsgRef,
                sessionId = sessionId
            )
        )
        // A failed request still injects this payload, with aiRecognitionInfo as an empty string.
        val aiRecognitionInfoJson = JSONObject().apply {
            put("scene", "AI_AUTOFILL")
            put("aiRecognitionInfo", aiRecognitionInfo ?: "")
        }.toJsonString()
        // Suspends until injection finishes on the IO dispatcher, so the trace end below runs
        // after it.
        withContext(IoDispatcher.dispatcher) {
            InjectAutofillCoroutine(
                sessionId = sessionId,
                ad = ad,
                aiRecognitionInfo = aiRecognitionInfoJson,
                webView = webView
            ).inject()
        }
        TraceLogger.end("AdAutofillAIInfoManager@a9d9.requestRemoteAndInject\$1")
    }
}
