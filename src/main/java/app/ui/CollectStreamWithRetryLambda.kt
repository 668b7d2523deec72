/*
 * Collects the stream that the fetch function returns for the given parameters. Each emitted
 * result goes to a PanelStatusCollector built from the shared repository, done flag, attempt
 * counter, stage list and optional disk-read deferred. The whole collection runs inside a trace
 * section. The done flag, attempt counter and stage list are passed straight through as shared
 * objects, so the collector's changes to them are visible to every other holder.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.HorizontalEffectsModel
import com.ss.android.ugc.effectmanager.effect.model.PanelInfoModel
import kotlin.Pair
import kotlin.Unit

class CollectStreamWithRetryLambda(
    private val fetch: (Map<String, String>) -> Flow<FetchResult>,
    private val params: Map<String, String>,
    private val repository: PanelRepository,
    private val isDone: BooleanRef,
    private val fetchParams: FetchParams2,
    private val maxRetries: Int,
    private val horizontalDeferred: Deferred<kotlin.Pair<HorizontalEffectsModel?, PanelInfoModel?>>?,
    private val attempt: IntRef,
    private val index: Int,
    private val request: PanelTarget,
    private val stages: MutableList<Deferred4>
) : suspend (CoroutineScope2) -> Unit {
    override suspend fun invoke(scope: CoroutineScope2): Unit = invokeSuspend(scope)

    private suspend fun invokeSuspend(scope: CoroutineScope2): Unit {
        TraceSection.begin("StreamFetchOrchestrator@9130.collectStreamWithRetry$2")
        // collect suspends until the stream finishes, so the trace section below closes only after
        // every emitted result has been handled.
        fetch(params).collect(
            PanelStatusCollector(
                repository,
                isDone,
                fetchParams,
                scope,
                maxRetries,
                horizontalDeferred,
                attempt,
                index,
                request,
                stages
            )
        )
        return Unit.also {
            TraceSection.end("StreamFetchOrchestrator@9130.collectStreamWithRetry$2")
        }
    }
}
