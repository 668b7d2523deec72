/*
 * Sends a tapped GIF through the share helper and fires the success action only when the send
 * succeeds with key SELECT_NONE.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.message.content.GifContent
import com.ss.android.ugc.aweme.im.sdk.chat.ui.adapter.OnClickHandlerImpl

suspend fun OnGifClickedSuspendLambda(
    impl: OnClickHandlerImpl, view: View, content: GifContent?, message: ChatMessage
) {
    // The apply clears refVideo on the caller's own content object; when there is no helper,
    // nothing is sent.
    ShareMessageHelperHolder.getHelper()?.send(
        impl.sessionInfo,
        view.context,
        content?.apply { refVideo = null },
        null,
        message,
        "sticker_pop_up",
        "chat",
        true
    ) { isSuccess: Boolean, key: String ->
        if (isSuccess && key == "SELECT_NONE") {
            impl.getSendCardSuccessAction().invoke()
        }
    }
}
