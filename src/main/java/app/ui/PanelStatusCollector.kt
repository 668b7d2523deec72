/*
 * Receives each status from the fetch stream and acts on it. Panel and horizontal results are
 * published to the repository's shared flows, saved to the target and reported in launched jobs. A
 * completion is logged and reported. A chunk failure either triggers a stream retry or is handled
 * as final. The collector shares the received flag and retry counter with
 * PanelRepository.fetchWithRetry, which reads them after the collector throws or the timeout
 * fires.
 */
package app.ui

import com.ss.android.ugc.effectmanager.common.model.ApiState
import com.ss.android.ugc.effectmanager.effect.model.HorizontalEffectsModel
import com.ss.android.ugc.effectmanager.effect.model.PanelInfoModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class PanelStatusCollector<T>(
    private val fetcher: PanelRepository,
    private val received: Ref.BooleanRef,
    private val fetchParams: FetchParams,
    private val scope: CoroutineScope,
    private val panelIndex: Int,
    private val deferredPanel: Deferred<Pair<HorizontalEffectsModel, PanelInfoModel>?>?,
    private val retryCount: Ref.IntRef,
    private val maxRetries: Int,
    private val target: PanelTarget,
    private val jobs: MutableList<Job>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        handleStatus(value as FetchResult)
    }

    private suspend fun handleStatus(status: FetchResult) {
        // Read anew for each status. Results are published only while the current params still
        // equal those this fetch started with, but saving to the target happens either way.
        val currentParams = fetcher.stateProvider()
        fetcher.logger("new status from net: $status")
        when (status) {
            is PanelReceivedStatus -> {
                // Marks this attempt as having delivered data, so a later timeout or chunk failure
                // in the same attempt is not retried.
                received.element = true
                val model = status.panelInfo
                if (currentParams == fetchParams) {
                    fetcher.panelEmitter.emit(panelIndex to ApiState.Success(model))
                }
                suspendRunCatching { target.savePanel(fetchParams, model) }
                // Launched in the withTimeout scope, so the report job is cancelled if the timeout
                // fires, and otherwise withTimeout waits for it.
                jobs += scope.launch { ReportPanelCoroutine(fetcher, status) }
            }

            is HorizontalReceived -> {
                received.element = true
                val model = status.model
                if (currentParams == fetchParams) {
                    fetcher.successEmitter.emit(
                        ApiState.Success(
                            HorizontalEffectsWrapper(
                                model,
                                fetcher.clock() - fetcher.startTime,
                            ),
                        ),
                    )
                }
                suspendRunCatching { target.saveHorizontalModel(fetchParams, model) }
                jobs += scope.launch { ReportHorizontalCoroutine(fetcher, status) }
            }

            is CompletedStatus -> {
                val report = status.metricsReport
                fetcher.logger("stream complete total time: ${status.totalTime}")
                fetcher.logger(
                    "result break down:\n" +
                        "horizontal = ${report.horizontal}\n" +
                        "panel = ${report.panel}\n" +
                        "total = ${report.total}",
                )
                jobs += scope.launch { ReportCombinedCoroutine(fetcher, report) }
            }

            is ChunkFailure -> {
                val panelReceived = fetcher.awaitPanel(received.element, deferredPanel)
                // Let the repository retry the stream while attempts remain and nothing usable arrived
                if (!panelReceived && retryCount.element < maxRetries) {
                    // Thrown out of collect and withTimeout to fetchWithRetry, which counts the
                    // attempt and restarts the stream.
                    throw ChunkFailureException(status)
                }
                coroutineScope {
                    HandleErrorLambda(
                        currentParams,
                        fetchParams,
                        deferredPanel,
                        fetcher,
                        status,
                        panelIndex,
                    )
                }
                if (!panelReceived && fetcher.settings.enabled) {
                    fetcher.fetchJob.setCallback { fetcher.onFinish() }
                }
            }
        }
    }
}
