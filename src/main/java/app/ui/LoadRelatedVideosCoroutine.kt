/*
 * Fetches videos for one music model on the IO dispatcher. It then removes the model's musicId
 * from loadedMusicIds whatever the status. Only on status 0 does it store the videos and refresh
 * that adapter position.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadRelatedVideosCoroutine(controller: HotMusicRegionPage, model: MusicModel, position: Int) {
    MethodTrace.begin("HotMusicRegionPage@ee3e.loadMusicRelatedVideos\$1")
    val result = withContext(Dispatchers.IO) {
        controller.labelRepository.fetchVideosByMusicId(model.id, controller.enterFrom)
    }
    controller.loadedMusicIds.remove(model.musicId)
    if (result.first == 0) {
        model.setRelatedAwemes(result.second)
        controller.musicRelatedVideosAdapter?.notifyItemChanged(position)
    }

    MethodTrace.end("HotMusicRegionPage@ee3e.loadMusicRelatedVideos\$1")
}
