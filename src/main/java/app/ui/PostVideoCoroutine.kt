/*
 * Downloads the first video of a generated-video source to local storage and, on success, starts
 * posting it with the message's parameters; a post-video event is reported either way. The stage
 * context is released when the scope's job completes. When image posting optimization is on, the
 * chat page keyboard is also shown and a second context is released on completion.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.tako.botpage.components.video.videogeneration.TakoVideoGenerationCoverAssem
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.aweme.tako.ui.ITakoChatPageAbility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal suspend fun TakoVideoGenerationCoverAssem.postVideo(
    scope: CoroutineScope,
    videoSource: VideoSource,
    view: View,
    sessionId: String,
    extras: Map<String, String>,
    aiMessage: Message,
    entranceLocation: String
) {
    scope.coroutineContext[Job]?.invokeOnCompletion {
        unbindStageContext("tako_create_video_generation_post_video_task")
    }
    if (ImagePostingOptimize.isEnabled()) {
        AbilityResolver.getAbility(AbilityResolver.getScope(this), ITakoChatPageAbility::class.java, null)
            ?.setKeyboardShown(true)
        scope.coroutineContext[Job]?.invokeOnCompletion {
            unbindStageContext("tako_create_video_generation_post_video_task_bottom_panel_status")
        }
    }

    val video = videoSource.videoList?.getOrNull(0) ?: return
    val videoUri = video.videoUrl
    if (videoUri.isNullOrEmpty()) {
        return
    }

    // The local key prefers a non-empty file hash. For example, if fileHash is null or empty, the
    // key becomes videoUri.hashCode() written as a string.
    val pathKey = video.fileHash?.takeIf { it.isNotEmpty() } ?: videoUri.hashCode().toString()
    val eventParams = mutableMapOf<String, String>()
    val contextAbility =
        AbilityResolver.getAbility(AbilityResolver.getScope(this), ITakoContextAbility::class.java, null)
    val state = contextAbility?.getSignalState()?.value
    // Without a signal state the params stay empty, but the download and the report still go ahead
    // with them.
    if (state != null) {
        eventParams["enter_from"] = state.enterFrom
        eventParams["enter_method"] = state.enterMethod
        eventParams["process_id"] = state.processId
        eventParams["sub_process_id"] = state.subProcessId
        eventParams["bot_id"] = state.botId.toString()
        eventParams["message_id"] = aiMessage.uuid
        eventParams["source"] = entranceLocation
        eventParams["situation"] = "video_generation"
    }
    val (success, localPath) =
        VideoPostHelper.downloadToLocal(view.context, view, pathKey, videoUri, eventParams)
    // Posting requires both the success flag and a non-empty local path.
    if (success && localPath.isNotEmpty()) {
        VideoPostHelper.startPost(view.context, localPath, sessionId, extras, MessageParams.fromMessage(aiMessage))
    }
    // reported whether or not the post was started
    EventReporter.reportPostVideo(eventParams)
}
