/*
 * Posts a video using the fragment's content view and the fields of a VideoData4 message. When the
 * post succeeds with a non-empty message id, it sends a follow-up message, and it changes no
 * loading state.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ui.TakoBaseFragment

class PostVideoCoroutine2(
    private val fragment: TakoBaseFragment,
    private val id: String,
    private val url: String,
    private val message: VideoData4
) {
    suspend fun invokeSuspend() {
        // If the fragment has no content view, nothing is posted.
        val view = fragment.contentView ?: return
        val context = view.context
        val params =
            mutableMapOf<String, String?>()
        // Entries from message.params go in first, so media_type, url, message_id and source
        // always keep the values set below.
        message.params?.let {
            params.putAll(it)
        }
        params["media_type"] = "video"
        params["url"] = url
        params["message_id"] = message.msgId
        params["source"] = "post_panel"
        val (success, msgId) = TakoVideoPostUtil.postVideo(
                context,
                view,
                id,
                url,
                params
            )
        // The follow-up is sent only when the returned msgId is non-empty.
        if (success && StringParser.isNotEmpty(msgId)) {
            TakoVideoPostUtil.sendVideoGenMessage(
                view.context,
                msgId,
                message.msgId,
                message.params,
                message.hashTags
            )
        }
    }
}
