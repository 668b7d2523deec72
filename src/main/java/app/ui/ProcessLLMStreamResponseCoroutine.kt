/*
 * Handles one LLM stream response inside a trace section. For status code 0, a resuming request is
 * first marked and notified as DATA_READY. A next key, when present, triggers a request for the
 * next chunk, and each data item's summary stream is processed. Any other status code throws.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.nimble.model.fusioncard.AiStreamParam
import com.ss.android.ugc.aweme.search.pages.result.pov.model.LLMStreamResponse

class ProcessLLMStreamResponseCoroutine(private val `$response`: LLMStreamResponse, private val `$request`: Top1StreamRequestParam<Any>, private val `$streamRequest`: BaseStreamRequest<Any>) {
    suspend operator fun invoke() {
        TraceLogger.begin("Top1StreamRequest@f839.processLLMStreamResponse\$2")
        when (`$response`.statusCode) {
            0 -> {
                if (`$request`.resume == true) {
                    `$streamRequest`.updateState(StreamLoadState.DATA_READY)
                    `$streamRequest`.notifyState(StreamLoadState.DATA_READY)
                }
                `$response`.nextKey?.let {
                    `$streamRequest`.requestNext(AiStreamParam(null, null, it, null))
                }
                `$response`.data?.forEach {
                    // Items with a null scene are processed as scene 1.
                    `$streamRequest`.processSummary(it.summaryStream, it.scene ?: 1)
                }
            }
            else -> throw Exception("Unknown status code in LLM stream response: ${`$response`.statusCode}")
        }
        TraceLogger.end("Top1StreamRequest@f839.processLLMStreamResponse\$2")
    }
}
