/*
 * Posts a video through TakoVideoPostUtil with a parameter map built from the fragment's video
 * data, then resets UI state. When the post succeeds and returns a non-empty message id, it sends
 * a follow-up message about the generated video.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.tako.otherpage.video.TakoVideoPlayerFragment

class PlayerPostCoroutine(
    private val button: TuxButton,
    private val view: View,
    private val itemId: String,
    private val url: String,
    private val fragment: TakoVideoPlayerFragment
) {
    suspend fun invokeSuspend() {
        val context = button.context
        val params =
            mutableMapOf<String, String?>()
        fragment.videoData?.params?.let {
            params.putAll(it)
        }
        params["media_type"] = "video"
        params["url"] = url
        params["message_id"] = fragment.videoData?.msgId
        params["source"] = "post_panel"

        val (success, msgId) = TakoVideoPostUtil.postVideo(
                context,
                view,
                itemId,
                url,
                params
            )
        // With the flag on, the fragment's keyboard flag is cleared, and the button's loading
        // state is left unchanged.
        if (ImagePostingOptimize.isEnabled()) {
            fragment.isKeyboardShown = false
        } else {
            button.isLoading = false
        }
        // Both conditions must hold, so a successful post with an empty msgId sends nothing.
        if (success && StringParser.isNotEmpty(msgId)) {
            // The fragment's videoData is read again here, after the post returns, rather than
            // taken from before the call.
            TakoVideoPostUtil.sendVideoGenMessage(
                button.context,
                msgId,
                fragment.videoData?.msgId,
                fragment.videoData?.params,
                fragment.videoData?.hashTags
            )
        }
    }
}
