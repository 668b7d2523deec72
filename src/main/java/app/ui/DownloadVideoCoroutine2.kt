/*
 * Saves the first video of a generated-video source to the gallery, along with the current signal
 * state, and releases the download stage context when the scope's job completes.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.tako.botpage.components.video.videogeneration.TakoVideoGenerationCoverAssem
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal suspend fun TakoVideoGenerationCoverAssem.downloadVideo(
    scope: CoroutineScope,
    videoSource: VideoSource,
    aiMessage: Message,
    entranceLocation: String,
    view: View
) {
    // This is registered before the early returns, so the context is released even when nothing is
    // saved.
    scope.coroutineContext[Job]?.invokeOnCompletion {
        unbindStageContext("tako_create_video_generation_download_video_task")
    }
    val video = videoSource.videoList?.getOrNull(0) ?: return
    val videoUri = video.videoUrl
    if (videoUri.isNullOrEmpty()) {
        return
    }

    CardActionHandler.saveVideoToGallery(
        video,
        aiMessage,
        entranceLocation,
        view,
        getContextAbility()?.getSignalState()?.value
    )
}
