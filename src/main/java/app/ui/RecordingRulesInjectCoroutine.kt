/*
 * Injects recording rules script for an ad web page, then hands off to
 * RecordingRulesEvaluateCoroutine. If injection fails, it logs a failed JS result with the time
 * elapsed since startTime and stops there; either path ends the trace section before returning.
 */
package app.ui

import android.webkit.WebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecordingRulesInjectCoroutine(
    val startTime: Long,
    val webView: WebView,
    val adWebModel: AdWebModel,
    val rulesJs: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("RecordingJsHandler@c4f4.injectRulesJs\$1")
        // A missing raw ad or web URL falls back to an empty URL instead of aborting.
        val injectRulesResult = RecordingJsRules.injectRules(rulesJs, adWebModel.`awemeRawAd`?.`getWebUrl`() ?: "")
        if (!injectRulesResult) {
            RecordingJsRules.`logJsResult`(
                false,
                adWebModel,
                false,
                "network-error",
                "pack",
                System.currentTimeMillis() - startTime,
                null
            )
            // Ending the trace here keeps begin and end balanced on the early return.
            TraceLogger.end("RecordingJsHandler@c4f4.injectRulesJs\$1")
            return
        }
        // Switches to Dispatchers.Main, where WebView calls must run, and suspends until
        // evaluation completes.
        withContext(Dispatchers.Main, RecordingRulesEvaluateCoroutine(startTime, webView, adWebModel, rulesJs))
        TraceLogger.end("RecordingJsHandler@c4f4.injectRulesJs\$1")
    }
}
