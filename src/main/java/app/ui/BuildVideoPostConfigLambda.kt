/*
 * Handles a video post from a chat message. It optionally marks the chat keyboard as shown and
 * registers a completion handler on the current job. It then takes the first video's URL and
 * derives a cache key from it, and fills tracking parameters only when a signal state is
 * available. Next it downloads the video through downloadVideo and turns off the interaction
 * status. On success it hands the local path to sendVideoGenMessage. The trace is closed on both
 * the early-return path and the normal path.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseVideo
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoInteractionConfig
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.aweme.tako.ui.ITakoChatPageAbility

suspend fun CoroutineContextHolder.buildVideoPostConfigLambda(
    host: AbilityHost,
    videoList: List<BaseVideo>?,
    view: View,
    btmView: View,
    interactionConfig: TakoInteractionConfig?,
    messageId: String?,
    params: Map<String, String>?,
    message: Message,
    sourceTags: String?
) {
    TraceLogger.begin("TakoLongPressUtil@966e.buildVideoPostConfig\$1\$2\$1")
    if (ImagePostingOptimize.isEnabled()) {
        AbilityRegistry.getAbility(
            host, ITakoChatPageAbility::class.java
        )?.setKeyboardShown(true)
        coroutineContext[Job2.Key]?.invokeOnCompletion(SendMessageLambda(host, 1099))
    }
    //视频链接可能为空
    val url = ListUtils17.getOrNull(0, videoList)?.videoUrl
    // Returns before any download when the list is null or empty, or when the first video has no
    // URL. The trace is ended first so that begin and end stay paired.
    if (url.isNullOrEmpty()) {
        TraceLogger.end("TakoLongPressUtil@966e.buildVideoPostConfig\$1\$2\$1")
        return
    }
    val videoInfo = ListUtils17.getOrNull(0, videoList)
    // The cache key falls back to the URL's hash code when fileHash is null or empty. Because
    // hashCode can be negative, the key may look like "-12345".
    val hash = if (videoInfo?.fileHash != null && StringParser.isNotEmpty(videoInfo.fileHash))
        videoInfo.fileHash else url.hashCode().toString()
    val context = view.context
    val mobParamsMap = mutableMapOf<String, String?>()
    val signalBackup = AbilityRegistry.getAbility(
        host, ITakoContextAbility::class.java
    )?.getSignalState()?.value
    // 只有拿到信号状态时才填充打点参数
    if (signalBackup != null) {
        mobParamsMap["enter_from"] = signalBackup.enterFrom
        mobParamsMap["enter_method"] = signalBackup.enterMethod
        mobParamsMap["process_id"] = signalBackup.processId
        mobParamsMap["message_id"] = message.uuid
        mobParamsMap["url"] = url
        mobParamsMap["media_type"] = "video"
        mobParamsMap["source"] = sourceTags
    }
    // The map is always non-null here. When no signal state was found it is still empty, so
    // downloadVideo still reports, with only its own download fields.
    val downloadRet = downloadVideo(context, btmView, hash, url, mobParamsMap)

    // Interaction status is switched off once the download has finished, whether it succeeded or
    // not.
    if (interactionConfig != null) {
        TakoInteractionHelper.toggleInteractionStatus(interactionConfig, false, host)
    }
    // Only a successful result with a non-empty path opens the edit page. Failure toasts are
    // already shown inside downloadVideo.
    if (downloadRet.first && StringParser.isNotEmpty(downloadRet.second)) {
        val fileToUpload = downloadRet.second
        sendVideoGenMessage(context, fileToUpload, messageId, params, MessageHelper3.getTags(message))
    }
    TraceLogger.end("TakoLongPressUtil@966e.buildVideoPostConfig\$1\$2\$1")
}
