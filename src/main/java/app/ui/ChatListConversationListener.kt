/*
 * Receives store events for one page and turns them into jobs launched on that page's dmKey.
 * Inserts, moves, message updates and item changes go through notifyListeners as
 * UpdateConversationAction with action 4, 16, 0 or the passed action. Changes and removals use a
 * separate job type with codes 3 and 4. Sub-list, map, member and status events are ignored, and
 * the priority is 0.
 */
package app.ui

import kotlin.jvm.internal.AwS260S0300000_14

class ChatListConversationListener(
    val page: ChatListPage,
    val dataSource: ChatListConversationDataSource
) : ConversationListCallback {
    override fun onConversationInserted(conversation: Conversation3) {
        notifyListeners(4, conversation)
    }

    override fun onConversationChanged(conversation: Conversation3) {
        val job = AwS260S0300000_14(conversation, page, dataSource, 3)
        ChatListActorDispatcher.launchInPage(page.dmKey, job)
    }

    override fun onSubListChanged(action: Int, conversationId: String, data: List<*>?) {
        // no-op
    }

    override fun onMapUpdated(map: Map<String, Conversation3>) {
        // no-op
    }

    override fun onConversationMoved(conversation: Conversation3) {
        notifyListeners(16, conversation)
    }

    override fun onMessageUpdate(extra: ConversationExtra?) {
        // A null extra, an extra without a conversation, or a temp conversation produces no job.
        val conversation = extra?.conversation ?: return
        if (conversation.isTemp) {
            return
        }
        notifyListeners(0, conversation)
    }

    override fun onConversationRemoved(conversation: Conversation3) {
        val job = AwS260S0300000_14(conversation, page, dataSource, 4)
        ChatListActorDispatcher.launchInPage(page.dmKey, job)
    }

    override fun onItemChanged(action: Int, conversation: Conversation3) {
        notifyListeners(action, conversation)
    }

    override fun onMembersChanged(key: String, members: List<ConversationMember2>) {
        // no-op
    }

    override fun onMembersLoaded(members: List<ConversationMember2>) {
        // no-op
    }

    override fun onStatusChanged(status: Int, message: String) {
        // no-op
    }

    override fun onMembersAdded(item: List<ConversationMember2>) {
        // no-op
    }

    override fun getPriority(): Int {
        return 0
    }

    override fun onMembersRemoved(members: List<ConversationMember2>) {
        // no-op
    }

    /**
     * Each call launches its own job, carrying this listener, the page and the data source along
     * with the action.
     */
    fun notifyListeners(action: Int, conversation: Conversation3) {
        val job = UpdateConversationAction(conversation, this, page, dataSource, action)
        ChatListActorDispatcher.launchInPage(page.dmKey, job)
    }
}
