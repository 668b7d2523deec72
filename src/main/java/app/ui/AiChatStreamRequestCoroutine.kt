/*
 * Runs one streaming AI search request and routes its results and failures to the view model. It
 * posts a start mark, builds the request flow with an EventTracker that forwards to
 * model.trackEvent, sets the start flags when collection begins, and feeds each state to
 * AiSearchChunkCollector. chunkCount and firstChunkSent are Ref holders shared with the collector,
 * so the error path can report how many chunks arrived before the failure. Cancellation is only
 * logged, while any other exception posts a failure perf mark and a status_code -1 error object.
 */
package app.ui

import android.os.SystemClock
import android.util.Log

import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.ecommerce.search.page.ai.EcAISearchViewModel

import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

class AiChatStreamRequestCoroutine(
    val model: EcAISearchViewModel,
    val taskId: String,
    val sendRequest: (EventTracker, String) -> Flow<BaseLoadState<JsonObject>>,
) {
    suspend operator fun invoke() {
        val chunkCount = Ref.LongRef()
        val firstChunkSent = Ref.BooleanRef()

        model.postRequest("net_request_start", mapOf("task_id" to taskId))

        try {
            val eventSourceFlow = sendRequest(
                EventTracker { event -> model.trackEvent(event) },
                taskId,
            )

            // This onStart sits upstream of flowOn, so the Lyra flags are set on the IO dispatcher
            // just before the request flow starts.
            val baseFlow = eventSourceFlow.onStart {
                AiSearchStartFlag.isLyraSseRequestSent = true
                AiSearchStartFlag.isLyraSseRequestSentForConcurrent = true
            }

            // flowOn moves only the upstream part onto IO; the isRequestSent onStart and the
            // collector still run in the caller's coroutine context.
            baseFlow.flowOn(Dispatchers.IO)
                .onStart { AiSearchStartFlag.isRequestSent = true }
                .collect(AiSearchChunkCollector(chunkCount, firstChunkSent, model))
        } catch (e: Exception) {
            // Coroutine cancellation on the JVM uses this exception type; it is logged and not
            // rethrown, so invoke returns normally.
            if (e is CancellationException) {
                Log.d("EcAISearchViewModel", "ViewModel coroutine cancelled: ${e.message}")
            } else {
                val errorCode = -1
                val invalidRequest = e.message ?: "Unknown error"
                val perfExtra = mapOf(
                    "error_code" to errorCode,
                    "error_msg" to invalidRequest,
                )
                // Reads the count the collector reached before the failure, for example 3 chunks
                // then an IO error gives chunk_count 3.
                val metrics = mapOf("chunk_count" to chunkCount.element)
                if (model.isActive) {
                    model.perfMarkLive.postValue(
                        AiSearchPerfMark(
                            name = "net_request_failure",
                            extra = perfExtra,
                            metrics = metrics,
                            timestamp = SystemClock.elapsedRealtime(),
                        ),
                    )
                }

                // Uses the same status_code and data shape as the collector's failure branch, so
                // consumers handle both errors alike.
                val errorObj = JsonObject()
                errorObj.addProperty("status_code", -1)
                errorObj.addProperty("data", invalidRequest)
                model.postOrQueueResult(errorObj)
            }
        }
    }
}
