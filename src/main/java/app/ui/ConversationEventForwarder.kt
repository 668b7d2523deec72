/*
 * Turns conversation observer callbacks into updates on the pigeon's containerStore. Each handled
 * callback dispatches a block that copies the current state with one field replaced by the
 * received conversation or map. Chat-list changes are the exception and are handed to
 * handleChatListAction. Sync events, member changes, message loads and errors are accepted but do
 * nothing.
 */
package app.ui

/**
 * Forwards [ConvObserver] events from the IM SDK into the pigeon state store.
 */
class ConversationEventForwarder(
    val containerHolder: PigeonContainerHolder,
) : ConvObserver {
    override fun onConversationUpdated(conversation: Conversation) {
        // The block runs against the current store state, so copy replaces only
        // updatedConversation and keeps every other field as it was.
        containerHolder.pigeon.containerStore.dispatch {
            copy(updatedConversation = conversation)
        }
    }

    override fun onSyncEvent(event: ConversationSyncEvent) {}

    override fun onConversationExtra(conversation: Conversation) {
        containerHolder.pigeon.containerStore.dispatch {
            copy(extraConversation = conversation)
        }
    }

    /**
     * The loaded map replaces the stored conversations as a whole; it is not merged with what was
     * there.
     */
    override fun onConversationsLoaded(conversations: Map<String, Conversation>) {
        containerHolder.pigeon.containerStore.dispatch {
            copy(conversations = conversations)
        }
    }

    override fun onConversationChanged(type: Int, conversation: Conversation) {
        containerHolder.pigeon.containerStore.dispatch {
            // Unlike the other callbacks, no field is set here; the new state is whatever
            // handleChatListAction builds from type and conversation.
            handleChatListAction(type, conversation)
        }
    }

    override fun onMembersChanged(conversationId: String, members: List<ConversationCoreInfo3>) {}

    override fun onError(code: Int, msg: String) {}

    override fun onMembersUpdated(members: List<ConversationCoreInfo3>) {}

    override fun onMembersAdded(members: List<ConversationCoreInfo3>) {}

    override fun onMessagesLoaded(category: Int, messageId: String, messages: List<Any>) {}

    override fun onConversationPinned(conversation: Conversation) {
        containerHolder.pigeon.containerStore.dispatch {
            copy(pinnedConversation = conversation)
        }
    }

    override fun onMembersRemoved(members: List<ConversationCoreInfo3>) {}

    /**
     * A fixed priority of 10 is reported to whoever registers this observer.
     */
    override fun getPriority(): Int { return 10 }

    override fun onConversationMuted(conversation: Conversation) {
        containerHolder.pigeon.containerStore.dispatch {
            copy(mutedConversation = conversation)
        }
    }
}
