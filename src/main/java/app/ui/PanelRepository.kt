/*
 * Runs a fetch stream under an optional timeout and passes each status to a PanelStatusCollector,
 * restarting the stream on chunk failures or timeouts until the retry budget is spent. The
 * collector signals a retryable chunk failure by throwing ChunkFailureException, which the loop
 * catches; timeouts are caught here directly. The retry counter is shared with the collector
 * across all attempts, while the received flag is new for each attempt. Once retries end, the
 * error goes to HandleErrorLambda and, if no panel arrived, a finish callback is set on the fetch
 * job.
 */
package app.ui

import android.util.Log
import com.ss.android.ugc.effectmanager.common.model.ApiState
import com.ss.android.ugc.effectmanager.effect.model.HorizontalEffectsModel
import com.ss.android.ugc.effectmanager.effect.model.PanelInfoModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withTimeout

/**
 * Streams the horizontal effects model and the panel info, retrying on chunk
 * failures and timeouts.
 */
class PanelRepository(
    internal val successEmitter: MutableSharedFlow<ApiState<HorizontalEffectsWrapper>>,
    internal val panelEmitter: MutableSharedFlow<Pair<Int, ApiState<PanelInfoModel>>>,
    internal val monitor: EffectMonitorReporter,
    internal val fetchJob: FetchJob,
    internal val settings: FetchSettings = FetchSettings(),
    internal val stateProvider: () -> FetchParams,
    internal val onFinish: () -> Unit,
    internal val logger: (String) -> Unit = { Log.i("PanelRepository", it) },
    internal val clock: () -> Long = { System.nanoTime() },
) {

    // Volatile so that writes are visible to the collector, which subtracts this value from
    // clock() to time the horizontal result.
    @Volatile
    internal var startTime = 0L

    suspend fun fetchWithRetry(
        function: (Map<String, String>?) -> Flow<FetchResult>,
        map: Map<String, String>?,
        fetchParams: FetchParams,
        panelIndex: Int,
        target: PanelTarget,
        deferredPanel: Deferred<Pair<HorizontalEffectsModel, PanelInfoModel>?>?,
        jobs: MutableList<Job>,
    ) {
        // With retry settings disabled the budget is zero, so the first failure or timeout goes
        // straight to error handling.
        val maxRetries = if (settings.enabled) settings.retries else 0
        val retryCount = Ref.IntRef()

        while (true) {
            // Reset on every attempt, so data received in an earlier, failed attempt does not
            // count for this one.
            val received = Ref.BooleanRef()
            try {
                withTimeout(if (settings.enabled) settings.timeout else Long.MAX_VALUE) {
                    function(map).collect(
                        PanelStatusCollector(
                            this@PanelRepository,
                            received,
                            fetchParams,
                            this,
                            target = target,
                            jobs = jobs,
                            retryCount = retryCount,
                            maxRetries = maxRetries,
                            deferredPanel = deferredPanel,
                            panelIndex = panelIndex,
                        ),
                    )
                }
                return
            } catch (e: ChunkFailureException) {
                // There is no budget check here because the collector only throws while retryCount
                // is below maxRetries.
                retryCount.element++
                val cause = e.error.throwable
                logger("stream retry attempt ${retryCount.element}/$maxRetries (error: ${cause.message})")
                // Linear backoff: with a backoff of 500, the first retry waits 500 and the second
                // waits 1000.
                delay(settings.backoff * retryCount.element)
                continue
            } catch (e: TimeoutCancellationException) {
                // Retry on timeout unless panel data has already arrived
                val panelReceived = awaitPanel(received.element, deferredPanel)
                if (!panelReceived && retryCount.element < maxRetries) {
                    retryCount.element++
                    logger("stream timeout, retry attempt ${retryCount.element}/$maxRetries")
                    delay(settings.backoff * retryCount.element)
                    continue
                }
                // A whole-stream timeout is reported as a COMBINED failure with empty metrics.
                val failure = StreamFailure(e, ChunkType.COMBINED, ChunkMetrics())
                val currentParams = stateProvider()
                // coroutineScope waits for any coroutines started during error handling before the
                // finish callback below is set.
                coroutineScope {
                    HandleErrorLambda(
                        currentParams,
                        fetchParams,
                        deferredPanel,
                        this@PanelRepository,
                        failure,
                        panelIndex,
                    )
                }
                if (!panelReceived && settings.enabled) {
                    fetchJob.setCallback { onFinish() }
                }
                return
            }
        }
    }

    // Returns true if a panel status arrived in this attempt. Otherwise it suspends until
    // deferredPanel completes and returns true only when that yields a pair whose two parts are
    // both non-null. A null deferred or a null result gives false.
    suspend fun awaitPanel(received: Boolean, deferredPanel: Deferred<*>?): Boolean {
        if (received) return true
        if (deferredPanel == null) return false
        val panel = deferredPanel.await() as? Pair<*, *> ?: return false
        return panel.first != null && panel.second != null
    }
}
