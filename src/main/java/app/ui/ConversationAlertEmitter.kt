/*
 * Turns each conversation from upstream into a boolean for whether the out-of-app message alert
 * may be shown, and passes it to the wrapped collector.
 */
package app.ui

import com.ss.android.ugc.aweme.im.ai.api.IMAIServiceAPI
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.im.contacts.api.model.MessageAlert

class ConversationAlertEmitter<T>(
    private val upstream: FlowCollector<Boolean>,
    private val conversationId: String,
    private val fromSpam: Boolean
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A null conversation counts as not being in the spam inbox.
        val conversation = value as Conversation?
        val isSpamInbox = conversation?.let { ConversationUtils.isSpamInbox(it, false) } ?: false
        // An AI conversation blocks the alert.
        val hasAlert = IMAIServiceAPI.instance()
            .getReplyService()
            .isAiConversation(conversationId)

        // A null cached setting makes the result false. Otherwise it needs ENABLE status, no spam
        // origin, no spam inbox and no AI conversation.
        val alertStatus = IMContactApi.instance().commenttodmprovider
            .getCachedValue(
                CommentToDmType.MESSAGE_ALERT,
                null,
                null,
                CommentToDmType.MESSAGE_ALERT.allowUsingLocalStaleValue,
                true
            ) as MessageAlert?

        val canShowAlert = alertStatus != null &&
            alertStatus.outAppConversationAlertStatus == AlertStatusEnum.ENABLE.value &&
            !fromSpam &&
            !isSpamInbox &&
            !hasAlert

        upstream.emit(canShowAlert)
    }
}
