/*
 * Handles a photo tap. It reads the latest stored version of the message by msgId from the IM
 * service, marks it as transferring when its status is 0 or 1, and then runs
 * QuotedPhotoClickAction on the main dispatcher with that flag and the tap context.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate
import com.ss.android.ugc.aweme.im.sdk.chat.ui.adapter.OnClickHandlerImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Suspend task: look up the latest state of the message, check transferring, invoke QuotedPhotoClickAction on the main dispatcher
class PhotoClickTask(private val msgId: Long, private val impl: OnClickHandlerImpl, private val view: View, private val aweme: Aweme?, private val message: Message, private val template: BaseTemplate, private val flag: Boolean) {
    suspend fun handle() {
        TraceSection.begin("OnClickHandlerImpl@7986.handlePhotoClick\$1\$1")
        // The flag reaches the action as a mutable holder and starts as false.
        val transferIng = BooleanRef()
        val msg = ConversationRepository.getImService(MessageServiceHolder.HOLDER).getLatestMessage(msgId)
        msg?.let { latest ->
            if (latest.getMsgStatus() == 0 || latest.getMsgStatus() == 1) {
                transferIng.element = true
            }
        }
        // The lookup runs on the caller's dispatcher, and only the action switches to Main.
        withContext(Dispatchers.Main, QuotedPhotoClickAction(impl, view, aweme, message, template, transferIng, flag, null))
        TraceSection.end("OnClickHandlerImpl@7986.handlePhotoClick\$1\$1")
    }
}
