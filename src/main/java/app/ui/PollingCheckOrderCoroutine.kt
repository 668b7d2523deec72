/*
 * Suspends until the status query for one order completes. Each response is mapped through
 * PollingStatusMapper, and failures are resubscribed with delays from RetryDelayFunction. The two
 * ActionConsumer5 instances resume the continuation. The retry count holder and delays array are
 * shared by the mapper and the retry function, so both work from the same count and schedule.
 */
package app.ui

import Y.ActionConsumer5
import Y.RetryDelayFunction
import kotlin.coroutines.suspendCoroutine

internal class PollingCheckOrderCoroutine(
    private val poller: ContractStatusPoller,
    private val request: SuperFanCreateContractParams,
    private val orderId: String,
    private val statusCodeRef: IntHolder,
    private val retryCountRef: IntHolder,
    private val delays: LongArray,
    private val timeoutMs: Long,
    private val isRetry: Boolean,
) {
    suspend fun run(): Any? {
        TraceLogger.begin(
            "FanQueryOrderRepo@67ce.pollingCheckOrder\$pollResult\$1",
        )
        return suspendCoroutine<Any?> { cont ->
            val api = poller.statusApi
            val observable = api.queryStatus(request.toUid, orderId)
            if (observable != null) {
                val mapped = observable.map(
                    PollingStatusMapper(
                        statusCodeRef,
                        retryCountRef,
                        delays,
                        poller,
                        request,
                        orderId,
                        timeoutMs,
                    ),
                    false,
                )
                if (mapped != null) {
                    // The retry flag decides, inside RetryDelayFunction, how the shared retry
                    // count and delays are used.
                    mapped.retryWithDelay(
                        RetryDelayFunction(retryCountRef, delays, isRetry, 0),
                    ).subscribe(
                        ActionConsumer5(cont, 65),
                        ActionConsumer5(cont, 66),
                    )
                }
            }
        }.also {
            // The end trace is logged only after the continuation has resumed with a value.
            TraceLogger.end(
                "FanQueryOrderRepo@67ce.pollingCheckOrder\$pollResult\$1",
            )
        }
    }
}
