/*
 * Handles each value from a flow in one of two ways, chosen by `kind`, and reinterprets the three
 * captured values to match that choice. Kind 0 checks a page event and reports either an attached
 * result or an error to an optional lifecycle listener. Kind 1 waits for a configured delay and
 * then runs the stream-response work on the main dispatcher. Cancellation and other failures are
 * routed to separate callbacks on the captured request.
 */
package Y

import X.BaseStreamRequest
import X.CoroutineDispatchers
import X.CoroutineLauncher6
import X.DelayHelper2
import X.ErrorInfo5
import X.LoadingState15
import X.MixGenericEvent
import X.MixPageLifecycleListener
import X.PreconnectGate
import X.ProcessLLMStreamResponseCoroutine
import X.SearchResultState3
import X.SearchTraceStats
import X.StreamDelayHolder
import X.Success9
import X.Top1StreamRequestParam
import X._02e8
import com.ss.android.ugc.aweme.ecommerce.arch.MixPageViewModel
import com.ss.android.ugc.aweme.search.pages.result.pov.model.LLMStreamResponse
import java.util.concurrent.CancellationException

/**
 * Flow collector whose body is selected by `kind`:
 *   0 — reports a loaded result to the listener, or an error when it is missing or empty.
 *   1 — processStreamResponse path.
 */
class LlmStreamHandler(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
    private val kind: Int,
) : _02e8<Any?> {

    @Suppress("UNCHECKED_CAST")
    private fun handleMixPageEvent(value: Any?) {
        val event: MixGenericEvent = value as MixGenericEvent
        val listener: MixPageLifecycleListener? = firstCapture as MixPageLifecycleListener?
        val traceStats: SearchTraceStats = secondCapture as SearchTraceStats
        // Only a Success9 with a non-null value counts as a result. Any other event, and a success
        // carrying null, falls through to the error branch at the bottom.
        if (event is Success9 && event.value != null) {
            val result: SearchResultState3 = event.value as SearchResultState3
            // A result with either list empty is treated as a failure. The loading state is set
            // even when the listener is null, so the view model still updates with no one
            // listening.
            if (result.items.isEmpty() || result.sections.isEmpty()) {
                (thirdCapture as MixPageViewModel).setLoadingState(LoadingState15.INSTANCE)
                listener?.onPageError(traceStats, ErrorInfo5())
            } else {
                listener?.onPageAttached(traceStats, result)
            }
        } else {
            listener?.onPageError(traceStats, ErrorInfo5())
        }
        return
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun processStreamResponse(response: LLMStreamResponse) {
        val request: BaseStreamRequest = firstCapture as BaseStreamRequest
        try {
            // The delay is read again on each emission. The cast to Number accepts any numeric
            // boxed type.
            val delayMillis: Long = (StreamDelayHolder.streamDelay.value as Number).toLong()
            DelayHelper2.delay(delayMillis)
            val param = secondCapture as Top1StreamRequestParam
            CoroutineLauncher6.withContext(
                CoroutineDispatchers.mainDispatcher,
                ProcessLLMStreamResponseCoroutine(response, param, request, null),
            )
        } catch (e: CancellationException) {
            // java.util.concurrent.CancellationException is itself an Exception, so it must be
            // caught first. Rethrowing it keeps cancellation propagating instead of letting the
            // generic branch below treat it as an error.
            request.onStreamCancelled()
            throw e
        } catch (e: Exception) {
            (thirdCapture as PreconnectGate).setEnabled(false)
            request.onStreamError(e)
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> handleMixPageEvent(value)
            1 -> processStreamResponse(value as LLMStreamResponse)
            else -> {}
        }
    }
}
