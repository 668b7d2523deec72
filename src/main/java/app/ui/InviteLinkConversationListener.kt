/*
 * Keeps the invite-link view model's conversation up to date from conversation-list callbacks.
 * Only onConversationEvent acts: it copies a non-null conversation into state when its id equals
 * the view model's invitation conversation id. Every other callback does nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.share.invitelink.InviteLinkVM

/**
 * Invite link conversation observer
 * Real-time monitoring conversation changes and update ViewModel state
 */
class InviteLinkConversationListener(
    private val viewModel: InviteLinkVM
) : ConversationListCallback {

    override fun onConversationsLoaded(conversations: MutableMap<String, Conversation>) {
    }

    override fun onUsersUpdated(users: MutableList<ConversationMember>) {
    }

    override fun onConversationAdded(conversation: Conversation) {
    }

    override fun onBatchUpdated(changeType: Int, conversationId: String, updates: List<Any>) {
    }

    override fun onMemberEvent(event: ConversationSyncEvent) {
    }

    override fun onConversationRead(conversation: Conversation) {
    }

    override fun onNoticeReceived(noticeId: String, notices: List<ConversationMember>) {
    }

    override fun onConversationRemoved(conversation: Conversation) {
    }

    override fun onMembersAdded(members: List<ConversationMember>) {
    }

    override fun onErrorReceived(errorCode: Int, errorMessage: String) {
    }

    override fun onConversationEvent(changeType: Int, conversation: Conversation?) {
        conversation ?: return
        // Events for any other conversation are ignored, so the state only ever receives the
        // invitation's own conversation.
        if (conversation.conversationId == viewModel.invitationIds.conversationId) {
            viewModel.setState {
                copy(conversation = conversation)
            }
        }
    }

    override fun onMembersRemoved(members: List<ConversationMember>) {
    }

    /**
     * Reports no unread messages, whatever conversations have been seen.
     */
    override fun getUnreadCount(): Int = 0

    override fun onConversationUpdated(conversation: Conversation) {
    }
}
