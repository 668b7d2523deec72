/*
 * Turns a parsed HTML snapshot payload into a collection request and sends it on a background
 * dispatcher, inside a trace section. Parsing, page-rendering reporting and request building all
 * run inside runCatching. Any exception there is reported and yields no request instead of
 * escaping to the caller.
 */
package app.ui

import android.os.Build
import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.aweme.pipo.hybrid.llm.LLMWebCollectRequest

suspend fun pipoCollectHtml(
    uuid: String?,
    jsonObj: Any?,
    sparkContext: SparkContext
) {
    traceBegin("LLMUtilsKt@da2.pipoCollectHtml${'$'}1${'$'}1${'$'}onReceiveSuccess${'$'}1")
    val containerId = sparkContext.containerId
    val llmRequestParam =
        runCatching {
            val parseResult = parseAnalysisSetting(jsonObj)
            // A missing parse result or html reports js_error with the parser's error text, or
            // "empty html" if there is none. It then returns null as a normal result, so the
            // onFailure branch below does not also fire.
            if (parseResult?.html == null) {
                val detail = parseResult?.error ?: "empty html"
                LLMEventReporter.reportLlmStep(uuid, "js_error", detail)
                return@runCatching null
            }
            LLMEventReporter.reportPageRendering(
                parseResult.validDeviceWidthViewPort,
                parseResult.scrollableHorizontalOverflow,
                parseResult.horizontalContentOverflow,
                containerId
            )
            val deviceType = Build.BRAND
            val appId = PipoServices.getAppContext().appId.toString()
            val appVersion =
                PipoServices.getAppContext().versionInfo.versionName.toString()
            LLMWebCollectRequest(
                parseResult.html,
                parseResult.fontSize,
                uuid,
                parseResult.viewWidth,
                parseResult.viewHeight,
                "android",
                deviceType,
                appId,
                appVersion,
                "light"
            )
        }.onFailure {
            ErrorReporter.reportError(it)
            LLMEventReporter.reportLlmStep(uuid, "js_error", "generateRequestParams failed")
        }.getOrNull()
    // A null request or null html counts as not valid, so nothing is sent.
    val shouldPost = llmRequestParam?.html?.isValidText() ?: false
    if (shouldPost) {
        CoroutineLauncher.runWithContext(CoroutineDispatchers.background) {
            sendToCollectWeb(uuid, llmRequestParam)
        }
    }
    traceEnd("LLMUtilsKt@da2.pipoCollectHtml${'$'}1${'$'}1${'$'}onReceiveSuccess${'$'}1")
}
