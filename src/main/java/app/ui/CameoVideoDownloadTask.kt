/*
 * Starts a draft video download sized to the player's source dimensions. It returns the first item
 * from the wrapping SuccessStateFlow, or null if that flow ends without one.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull

class CameoVideoDownloadTask(
    private val draftData: CameoPreviewData,
    private val cameoScene: CameoPlayerScene,
) : suspend (CoroutineScope) -> Pair<String, *>? {

    override suspend fun invoke(scope: CoroutineScope): Pair<String, *>? {
        // playerState.value must be a CameoPlayerState, or this cast throws.
        val downloadFlow = CameoDownloadManager.getInstance().download(
            3,
            draftData,
            (cameoScene.playerState.value as CameoPlayerState).sourceWidth,
            (cameoScene.playerState.value as CameoPlayerState).sourceHeight,
            ".mp4"
        )
        return SuccessStateFlow(downloadFlow, 1)
            .firstOrNull()
    }
}
