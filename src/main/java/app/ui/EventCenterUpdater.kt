/*
 * For one conversation, reads its members and its read indexes from the IM client's repository. If
 * it is the component's current conversation, it then notifies read indexes, the conversation
 * itself and the members, in that order.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.pigeon.components.EventCenterComponent

class EventCenterUpdater(private val component: EventCenterComponent, private val conversation: Conversation) {

    fun onUpdateConversationEvent() {
        // Both repository reads run before the current-conversation check, so they happen even
        // when nothing is notified.
        val members = component.pigeon.pigeonIMClient.repository.getConversation(conversation.conversationId).members
        // Indexes are keyed by participantId, and a later entry for the same participant
        // overwrites an earlier one. A null result becomes an empty map.
        val infos = component.pigeon.pigeonIMClient.repository.readIndexRepo().getReadIndexes(conversation.conversationId)
                ?.fold(mutableMapOf<Long, ParticipantIndexInfo>()) { acc, info ->
                    acc[info.participantId] = info
                    acc
                } ?: mapOf()
        val operation = {
            component.notifyReadIndexesUpdated(conversation, infos)
            component.notifyConversationUpdated(conversation)
            component.notifyMembersUpdated(conversation, members)
        }
        if (component.currentConversation.conversationId == conversation.conversationId) {
            operation()
        }
    }

}
