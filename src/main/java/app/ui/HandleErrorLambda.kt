/*
 * Handles a failed fetch. If the two parameter sets are equal, it waits for the disk read, if
 * there is one. It then emits an ApiState.Error built from the failure into the request stream,
 * the panel stream, or both. An error goes only to a part that the disk read did not return and
 * that the repository does not already hold as a success. In every case it then launches
 * HandleErrorCoroutine2 with the repository and the failure, and returns that job.
 */
package app.ui

import com.ss.android.ugc.effectmanager.common.model.ApiState
import com.ss.android.ugc.effectmanager.effect.model.HorizontalEffectsModel
import com.ss.android.ugc.effectmanager.effect.model.PanelInfoModel
import kotlin.Pair

// Publishes an error for whatever the disk cache could not supply, then starts the error handling coroutine.
class HandleErrorLambda(
    private val params: FetchParams2,
    private val otherParams: FetchParams2,
    private val horizontalDeferred: Deferred<kotlin.Pair<HorizontalEffectsModel?, PanelInfoModel?>>?,
    private val repository: PanelRepository,
    private val error: FetchFailure,
    private val index: Int
) : suspend (CoroutineScope2) -> Job2 {
    override suspend fun invoke(scope: CoroutineScope2): Job2 = invokeSuspend(scope)

    private suspend fun invokeSuspend(scope: CoroutineScope2): Job2 {
        TraceSection.begin("StreamFetchOrchestrator@9130.handleError$2")
        if (params == otherParams) {
            val hStable = horizontalDeferred?.await()
            val hState = hStable?.component1()
            // With no deferred, or a null disk result, the elvis falls back to an all-null pair,
            // so pStable is null and the panel counts as not found on disk.
            val pStable = hStable?.component2() ?: Pair<HorizontalEffectsModel?, PanelInfoModel?>(
                null,
                null
            ).component2()
            // Reading the current stream values keeps an error from replacing an earlier success,
            // such as one the disk read already published.
            val hDone = repository.request.value is ApiState.Success
            val pDone = repository.panel.value.second is ApiState.Success
            if (hState == null && !hDone) {
                repository.request.emit(ApiState.Error(error.get()))
            }
            if (pStable == null && !pDone) {
                repository.panel.emit(Pair(index, ApiState.Error(error.get())))
            }
        }
        return CoroutineLauncher4.launch(
            scope,
            null,
            null,
            HandleErrorCoroutine2(repository, error, null),
            3
        ).also {
            TraceSection.end("StreamFetchOrchestrator@9130.handleError$2")
        }
    }
}
