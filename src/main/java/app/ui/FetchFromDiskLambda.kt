/*
 * Wraps the disk lookup in a trace section. It delegates to FetchFromDiskPanelLambda through
 * withScope and returns that lambda's pair of cached horizontal list and panel info, where either
 * side is null when it was not found.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.HorizontalEffectsModel
import com.ss.android.ugc.effectmanager.effect.model.PanelInfoModel

// Runs the disk lookup in its own scope and returns what it found.
class FetchFromDiskLambda(
    private val repository: PanelRepository,
    private val index: Int,
    private val target: PanelTarget,
    private val params: FetchParams2
) : suspend (CoroutineScope2) -> Pair<HorizontalEffectsModel?, PanelInfoModel?> {
    override suspend fun invoke(scope: CoroutineScope2): Pair<HorizontalEffectsModel?, PanelInfoModel?> =
        invokeSuspend()

    private suspend fun invokeSuspend(): Pair<HorizontalEffectsModel?, PanelInfoModel?> {
        TraceSection.begin("StreamFetchOrchestrator@9130.fetchFromDisk\$1")
        // The scope handed to invoke is not used here; the inner lambda receives whatever scope
        // withScope provides.
        val result = withScope(FetchFromDiskPanelLambda(repository, index, target, params))
        TraceSection.end("StreamFetchOrchestrator@9130.fetchFromDisk\$1")
        return result
    }
}
