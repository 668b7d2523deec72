/*
 * Turns message-list loads and message changes into conversation-updated notifications on the
 * EventCenterComponent. Null or empty lists are ignored. runIfInCurrentConversation decides
 * whether the block runs and supplies its argument.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.pigeon.components.EventCenterComponent

class EventCenterListener(private val component: EventCenterComponent) : MessageListListenerHolder() {
    override fun onMessageListLoaded(
        errCode: Int,
        conversationId: String?,
        list: List<ChatMessage4>?,
        index: Long?
    ) {
        if (list.isNullOrEmpty()) return
        component.runIfInCurrentConversation(list) {
            component.notifyConversationUpdated(it)
        }
    }

    override fun onMessagesChanged(chatMessages: List<ChatMessage4>?, changeInfo: ChangeInfo2?) {
        if (chatMessages.isNullOrEmpty()) return
        component.runIfInCurrentConversation(chatMessages) {
            component.notifyConversationUpdated(it)
        }
    }
}
