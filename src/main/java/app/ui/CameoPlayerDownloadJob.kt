/*
 * Tries to fetch the cloud draft video within 200 ms and hands the local result to the player. If
 * that fails, it logs the fallback and sets up the player with no source so it plays online.
 */
package app.ui

import com.bytedance.aigc.proto.Level
import kotlin.jvm.internal.AwS584S0100000_22
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

class CameoPlayerDownloadJob(
    private val draftData: CameoPreviewData,
    private val cameoScene: CameoPlayerScene,
) : suspend (CoroutineScope) -> Unit {

	@Suppress("UNCHECKED_CAST")
	override suspend fun invoke(scope: CoroutineScope) {
		// 增加等待超时
		val downloaded = withTimeoutOrNull(200L, CameoVideoDownloadTask(draftData, cameoScene))

		// A null result means the time limit passed or the download task itself returned null.
		if (downloaded != null) {
			model.logger.log(TAG, "downloaded: ${downloaded.first}")
			cameoScene.setupVideoView(downloaded.first)
		} else {
			model.logger.log(TAG, "download timeout or failed, play online")
			// The fallback is reported as an INFO telemetry event before setupVideoView(null).
			cameoScene.telemetry.log(
				"cloud_draft_video_download",
				AwS584S0100000_22(cameoScene, 514) as MutableMap<String, Any>.() -> Unit,
				Level.INFO
			)
			cameoScene.setupVideoView(null)
		}
	}

	private companion object {
		private const val TAG = "CameoPlayerScene"
	}
}
