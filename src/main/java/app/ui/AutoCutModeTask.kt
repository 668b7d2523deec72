/*
 * Applies auto-cut mode to an image edit scene. It starts auto-cut music playback through the
 * media player service, then fills the edit view model on the main dispatcher. The scene's edit
 * model supplies the music model, the clip video infos and the video and image-sticker clip
 * ranges, while clip speed infos come from the scene the callback container returns.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.music.service.IMediaPlayerManagerService
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers

class AutoCutModeTask(
    private val mediaCallback: DiContainer,
    private val scene: ImageEditRootScene,
    private val mediaList: ArrayList<MediaModel>
) {
    suspend fun execute() {

        val mediaMusicService = pluggableSpi(IMediaPlayerManagerService::class.java)
        // With no service available, playback is skipped and the view-model fill still runs.
        if (mediaMusicService != null) {
            mediaMusicService.playMusicForAutoCut(
                scene.editModel.creativeModel.musicBuzModel,
                "applyAutoCutMode",
                true, false
            )
        }

        // Only the fill is switched to Main; the music call above runs on the caller's dispatcher.
        CoroutineLauncher.withDispatcher(Dispatchers.Main) {
            mediaCallback.fillEditViewModelAutoCut(
                scene.editModel,
                mediaList,
                scene.editModel.imageSlideEntity.clipInfo.clipVideoInfos,
                scene.editModel.imageSlideEntity.timeRangeInfo.videoClipRangeList,
                scene.editModel.imageSlideEntity.timeRangeInfo.imageStickerClipRangeList,
                mediaCallback.getScene().editModel.creativeModel.clipSpeedInfos,
                8000
            )
        }
    }
}
