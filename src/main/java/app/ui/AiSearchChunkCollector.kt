/*
 * Consumes each load state of the stream. Success chunks are counted and then either posted at
 * once as a status response or queued in pendingResults while loading is not on. A failure becomes
 * a status_code and data error object, and NoneLoadState clears model.currentRequest. The counters
 * are Ref objects owned by the caller, so it can read them after collection stops.
 */
package app.ui

import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.ecommerce.search.page.ai.EcAISearchViewModel

import java.util.Collections

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

class AiSearchChunkCollector(
    val chunkCount: Ref.LongRef,
    val firstChunkSent: Ref.BooleanRef,
    val model: EcAISearchViewModel,
) : FlowCollector<BaseLoadState<JsonObject>> {

    override suspend fun emit(value: BaseLoadState<JsonObject>) {
        when (value) {
            is SuccessValue -> {
                // Counting happens before the null check, so a success with a null value still
                // counts and can trigger the first-chunk mark.
                chunkCount.element++
                if (!firstChunkSent.element) {
                    firstChunkSent.element = true
                    model.postRequest("net_first_chunk_main")
                }

                val chunk = value.value ?: return
                // A null or false isLoading sends the chunk to pendingResults instead of
                // resultLive.
                if (model.isLoading.value == true) {
                    model.resultLive.postValue(EcAISearchViewModel.buildStatusResponse(Collections.singletonList(chunk)))
                } else {
                    model.pendingResults.add(chunk)
                }
            }

            is FailureEventMap -> {
                val errorObj = JsonObject()
                // With a null error this gives status_code -1 and data "Unknown error".
                errorObj.addProperty("status_code", value.error?.code ?: -1)
                errorObj.addProperty("data", value.error?.message ?: "Unknown error")
                model.postOrQueueResult(errorObj)
            }

            is NoneLoadState -> {
                model.currentRequest = null
            }
        }
    }
}
