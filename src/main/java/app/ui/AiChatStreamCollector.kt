/*
 * Runs one streaming network request into a coroutine producer channel and turns each failure
 * stage into a single failure event. collect posts the request, wraps the channel in a
 * ChunkStreamSubscriber that shares the chunk counter and flag refs, and subscribes it. It then
 * suspends until the channel closes and unsubscribes. Each failure stage calls reportFailure with
 * its own negative code, which emits a perf mark and the failure event and then closes the
 * channel. Stage marks and a trace span bracket the work, so markStage calls record the request
 * steps in order.
 */
package app.ui

import android.os.SystemClock
import com.google.gson.n
import com.ss.android.ugc.aweme.ecommerce.search.result.api.EcSearchMixApi
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class AiChatStreamCollector(
    private val tracker: EventTracker,
    private val map: Map<String, String>
) {

    /**
     * Must run inside a channel-based flow builder. It returns only after the channel is closed,
     * either by reportFailure or by whatever else closes or cancels the channel.
     */
    suspend fun collect(producerScope: ProducerScope<BaseLoadState<n>>) {
        TraceLogger.begin("EcAISearchRepo@3a62.createAIChatStreamFlow$1")
        var subscriber: ChunkStreamSubscriber? = null
        // Shared by reference with the subscriber, so reportFailure reads the number of chunks
        // counted so far; it is still zero when the request itself fails.
        val chunkCount: Ref.LongRef = Ref.LongRef()
        val streamFlag: Ref.BooleanRef = Ref.BooleanRef()
        tracker.markStage("net_do_post_start")
        val stream: StreamResponse<n>? = try {
            EcSearchMixApi.requestStream(map, emptyMap())
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so the coroutine stops through normal cancellation instead
            // of being reported as a network failure.
            if (throwable is CancellationException) {
                throw throwable
            }
            reportFailure(
                tracker = tracker,
                chunkCount = chunkCount,
                producerScope = producerScope,
                errorCode = -2,
                throwable = throwable,
                defaultMessage = "Network request failed"
            )
            TraceLogger.end("EcAISearchRepo@3a62.createAIChatStreamFlow$1")
            return
        } finally {
            // Runs on success, failure and cancellation, so every post start mark gets a matching
            // end mark.
            tracker.markStage("net_do_post_end")
        }
        if (stream == null) {
            reportFailure(
                tracker = tracker,
                chunkCount = chunkCount,
                producerScope = producerScope,
                errorCode = -3,
                throwable = null,
                defaultMessage = "Stream is null"
            )
            TraceLogger.end("EcAISearchRepo@3a62.createAIChatStreamFlow$1")
        } else {
            subscriber = ChunkStreamSubscriber(chunkCount, streamFlag, tracker, producerScope)
            try {
                tracker.markStage("net_subscribe_start")
                stream.subscribe(subscriber)
                tracker.markStage("net_subscribe_end")
            } catch (throwable: Throwable) {
                if (throwable is CancellationException) {
                    throw throwable
                }
                reportFailure(
                    tracker = tracker,
                    chunkCount = chunkCount,
                    producerScope = producerScope,
                    errorCode = -5,
                    throwable = throwable,
                    defaultMessage = "Unknown error"
                )
                TraceLogger.end("EcAISearchRepo@3a62.createAIChatStreamFlow$1")
                return
            }
            // Copied into a val because the var cannot be smart-cast inside the awaitClose lambda.
            val activeSubscriber: ChunkStreamSubscriber = subscriber
            // Suspends until the channel is closed, then detaches the subscriber from the stream.
            producerScope.awaitClose { stream.unsubscribe(activeSubscriber) }
            TraceLogger.end("EcAISearchRepo@3a62.createAIChatStreamFlow$1")
        }
    }

    companion object {
        fun reportFailure(
            tracker: EventTracker,
            chunkCount: Ref.LongRef,
            producerScope: ProducerScope<BaseLoadState<n>>,
            errorCode: Int,
            throwable: Throwable?,
            defaultMessage: String
        ) {
            // Example: an exception with message "timeout" yields error_msg "timeout". A null
            // throwable or a null message keeps defaultMessage, such as "Stream is null".
            var message: String = defaultMessage
            if (throwable != null) {
                message = throwable.message ?: message
            }
            val map: Map<String, Any?> =
                mapOf(
                    Pair("error_code", errorCode),
                    Pair("error_msg", message)
                )
            val map2: Map<String, Any?> = mapOf(
                Pair(
                    "chunk_count",
                    chunkCount.element
                )
            )
            // The perf mark is sent only when a callback is registered; error fields and
            // chunk_count travel in separate maps, stamped with elapsedRealtime.
            val perfMarkCallback: Function1<AiSearchPerfMark, Unit>? = tracker.callback
            if (perfMarkCallback != null) {
                perfMarkCallback.invoke(AiSearchPerfMark("net_request_failure", map, map2, SystemClock.elapsedRealtime()))
            }
            val errorInfo: ErrorInfo = ErrorInfo(message)
            errorInfo.statusCode = errorCode
            // trySend does not suspend and its result is ignored, so the event is dropped if the
            // channel cannot accept it. Closing with a null cause lets the collector finish
            // normally after the failure event.
            producerScope.trySend(FailureEventMap(errorInfo))
            producerScope.close(null)
        }
    }
}
