/*
 * Starts two disk reads as concurrent async jobs, one for the horizontal effects list and one for
 * the panel info, then awaits them in turn. A found horizontal list goes to the repository's
 * request stream with the time elapsed since the repository's start time. A found panel goes to
 * the panel stream tagged with the index. Misses are only logged, and the returned pair carries
 * each value or null.
 */
package app.ui

import com.ss.android.ugc.effectmanager.common.model.ApiState
import com.ss.android.ugc.effectmanager.effect.model.HorizontalEffectsModel
import com.ss.android.ugc.effectmanager.effect.model.PanelInfoModel
import kotlin.Pair

// Reads the cached horizontal list and panel in parallel and publishes whichever is found.
class FetchFromDiskPanelLambda(
    private val state: PanelRepository,
    private val index: Int,
    private val target: PanelTarget,
    private val params: FetchParams2
) : suspend (CoroutineScope2) -> kotlin.Pair<HorizontalEffectsModel?, PanelInfoModel?> {
    override suspend fun invoke(scope: CoroutineScope2): kotlin.Pair<HorizontalEffectsModel?, PanelInfoModel?> =
        invokeSuspend(scope)

    private suspend fun invokeSuspend(scope: CoroutineScope2): kotlin.Pair<com.ss.android.ugc.effectmanager.effect.model.HorizontalEffectsModel?, com.ss.android.ugc.effectmanager.effect.model.PanelInfoModel?> {
        TraceSection.begin("StreamFetchOrchestrator@9130.fetchFromDisk$1\$1")
        // Both jobs start before either await, so the two reads overlap. Awaiting the horizontal
        // read first means the panel is always published after the horizontal list, even if the
        // panel read finished earlier.
        val hAsync = CoroutineLauncher4.async(scope, null, null, FetchHorizontalAsyncLambda(target, params), 3)
        val pAsync = CoroutineLauncher4.async(scope, null, null, FetchPanelAsyncLambda(target, params), 3)
        val hDisk = hAsync.await() as HorizontalEffectsModel?
        val horizontal = if (hDisk == null) {
            state.logger.invoke("did not find horizontal in disk")
            null
        } else {
            // Example: a clock reading of 1500 with a startTime of 1200 gives an elapsed value of
            // 300, in whatever unit the clock uses.
            val elapsed = state.clock.invoke().toLong() - state.startTime
            state.request.emit(ApiState.Success(HorizontalResult(hDisk, elapsed)))
            state.logger.invoke("found horizontal in disk")
            hDisk
        }
        val pDisk = pAsync.await() as PanelInfoModel?
        val panel = if (pDisk == null) {
            state.logger.invoke("did not find panel in disk")
            null
        } else {
            state.panel.emit(kotlin.Pair(index, ApiState.Success(pDisk)))
            state.logger.invoke("found panel in disk")
            pDisk
        }
        return (horizontal to panel).also {
            TraceSection.end("StreamFetchOrchestrator@9130.fetchFromDisk$1\$1")
        }
    }
}
