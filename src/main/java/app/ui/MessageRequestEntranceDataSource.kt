/*
 * Connects stranger conversations to the key-value store's listener registries, and refreshes the
 * message-request section when a stranger refresh event arrives. init must run first, because the
 * event bus delivers that event only after registration. release unregisters the object and
 * empties both maps. Subscribing a StrangerConversation2 creates a RequestListener, records it for
 * that conversation and adds it to the registry of the conversation's category. Unsubscribing
 * finds the same listener and removes it from that registry. The observer callbacks have empty
 * bodies.
 */
package app.ui

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class MessageRequestEntranceDataSource :
    IBaseConversationDataSource,
    MessageRequestObserver {

    override val tag: String = "ChatListMessageRequestEntranceDataSource"

    /**
     * Created on first access. removeConversation drops the key and also empties that entry's
     * callback list.
     */
    override val conversationMap: ConcurrentHashMap<Conversation2, CopyOnWriteArrayList<ConversationUpdateCallback>> by lazy {
        ConcurrentHashMap<Conversation2, CopyOnWriteArrayList<ConversationUpdateCallback>>()
    }

    /**
     * Keeps the listener each stranger conversation was subscribed with, so unsubscribe can remove
     * that exact instance from the registry.
     */
    private val subscriptions by lazy {
        ConcurrentHashMap<Conversation2, MessageRequestDataObserver>()
    }

    @Subscribe
    fun onRefreshStrangerEvent(event: StringEvent4) {
        // The refresh helper is notified before the paged load starts. The section update happens
        // later, in the load's callback, and uses only followItems.
        ChatListRevampLog.logD("receive RefreshStrangerEvent uid=" + event.message)
        StrangerRefreshHelper.notifyRefresh()
        DmRepository.loadPagedItems(DmState.pageKeys()) { data ->
            updateSection(UpdateSectionType.TYPE_MESSAGE_REQUEST, data.followItems)
        }
    }

    override fun init() {
        EventBusHelper.register(this)
    }

    override fun release() {
        EventBusHelper.unregister(this)
        subscriptions.clear()
        conversationMap.clear()
    }

    override fun clearConversations() {
        conversationMap.clear()
    }

    override fun removeConversation(conversation: Conversation2) {
        // For an unknown conversation, remove returns null and the ?. makes this a no-op.
        conversationMap.remove(conversation)?.clear()
    }

    override fun subscribe(conversation: Conversation2) {
        if (conversation !is StrangerConversation2) return
        val listener = RequestListener(conversation, this)
        subscriptions[conversation] = listener
        ImCoreServiceProvider.getKvStore(conversation.info.conversationCategory).listenerRegistry.add(listener)
    }

    override fun unsubscribe(newData: Conversation2) {
        if (newData !is StrangerConversation2) return
        val remove = subscriptions.remove(newData)
        // Nothing is removed from the registry unless subscribe recorded a listener for this
        // conversation.
        if (remove != null) {
            val kvStore = ImCoreServiceProvider.getKvStore(newData.info.conversationCategory)
            kvStore.listenerRegistry.remove(remove)
        }
    }

    override fun refreshConversation(conversation: Conversation2) {
        if (conversation !is StrangerConversation2) return
        val kvStore = ImCoreServiceProvider.getKvStore(conversation.info.conversationCategory)
        // This refreshes the whole registry of the category, not only this conversation's
        // listener.
        kvStore.listenerRegistry.refresh()
    }

    override fun updateEntrance(conversation: Conversation2, callback: List<ConversationUpdateCallback>) {
        super.updateEntrance(conversation, callback)
    }
    override fun onMessagesChanged(message: List<Message>) {
        // do nothing
    }
    override fun onError(result: MessageRequestQueryResult) {

    }

    override fun onDataLoaded(
        hasMore: Boolean,
        newDataList: List<Conversation>
    ) {
    }

    override fun onMoreLoaded(
        hasMore: Boolean,
        newDataList: List<Conversation>
    ) {
    }

    override fun onSectionUpdated(
        sectionType: String,
        newDataList: List<AggregationWrapperType>
    ) {

    }

    override fun onOperation(event: Conversation2, data: NextCursorData, operation: Int) {

    }

    override fun onConversationUpdated(event: Conversation2) {

    }

    override fun onConversationAdded(event: Conversation) {
    }

    override fun onRefreshFinished() {

    }

    override fun onConversationRemoved(e: Conversation2) {
    }

    override fun updateSelection(
        selected: List<String>,
        isSelected: Boolean
    ) {
    }

}
