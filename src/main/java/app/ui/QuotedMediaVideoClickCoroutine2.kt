/*
 * Opens the video behind a quoted message when it is clicked in the chat. It finds the message by
 * msgId, converts it into a playable item through the camera bridge, and hands that item to the
 * open helper with the click context.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.saas.host.api.camera.IMCameraBridgeApi
import com.ss.android.ugc.aweme.im.sdk.chat.feature.quoted.ui.DefaultQuotedMessageClickHandler
import com.ss.android.ugc.aweme.im.service.aweme.IAwemeOpenHelper

/**
 * For video in Quote mode on the chat page, click the video to open it
 */
class QuotedMediaVideoClickCoroutine2(
    private val handler: DefaultQuotedMessageClickHandler,
    private val view: View,
    private val sourceText: String,
    private val msgId: Long,
) {
    suspend operator fun invoke() {
        // Looks first among the messages the handler's message ability already holds, matching on
        // msgId.
        var quotingMessage = handler.messageAbility
            ?.messages
            ?.firstOrNull { it.msgId == msgId }

        if (quotingMessage == null) {
            // If the message is not held there, it is loaded on the IO dispatcher. If that also
            // yields null, the click is dropped and nothing opens.
            quotingMessage = CoroutineLauncher.withContext(AppDispatchers.IO, DefaultQuotedVideoMessageLoader(msgId)) ?: return
        }

        // The item may be null when no camera bridge is available. It is still passed on as aweme.
        val result = IMCameraBridgeApi.get()?.getCameraAweme(quotingMessage, handler.sessionInfo.isMediaMsgMasking)
        with(IAwemeOpenHelper) {
            openAweme(
                view.context,
                view,
                aweme = result,
                clickSource = ClickSource.REPLY_MEDIA_VIDEO,
                clickArea = sourceText,
                message = quotingMessage,
                sessionInfo = handler.sessionInfo,
                //上报的 business 字段值为 click_quoted_message
                business = "click_quoted_message",
                openFrom = ImOpenFrom.NORMAL
            )
        }


    }

}
