/*
 * Checks the stored message's status, then runs the default photo click action on the IO
 * dispatcher with that flag.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate
import com.ss.android.ugc.aweme.im.sdk.chat.ui.unavailable.DefaultPhotoClickHandler
import kotlinx.coroutines.withContext

suspend fun PhotoClickSuspendLambda(
    messageId: Long,
    handler: DefaultPhotoClickHandler,
    view: View,
    aweme: Aweme,
    message: ChatMessage,
    template: BaseTemplate,
    finalShareToOtherEnable: Boolean
) {
    var isRecalled = false
    ImServiceHolder.getImService(ImMessageRepository.HOLDER).getLatestMessage(messageId)?.let {
        // Status 0 or 1 marks the message as recalled; an unknown messageId leaves the flag false.
        if (it.msgStatus == 0 || it.msgStatus == 1) {
            isRecalled = true
        }
    }
    // The status lookup finishes before the switch to the IO dispatcher.
    withContext(IoDispatcher.dispatcher) {
        app.ui.DefaultPhotoClickAction(
            view, aweme, message, template, isRecalled, finalShareToOtherEnable
        )
    }
}
