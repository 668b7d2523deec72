/*
 * Adapts a MessageRequestConversationManager to the MessageRequestStore API. Properties read
 * straight from the manager and listeners are assigned onto it. The paging, refresh, delete,
 * filter and local-removal calls each launch a coroutine on a main-thread scope and return at
 * once, so callers see results only through the manager's callbacks or later property reads.
 */
package app.ui

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class MessageRequestConversationModelImpl(
    val dataSource: ChatListFeed,
    val repository: ConversationRepository
) : MessageRequestStore() {
    /**
     * The manager is built on first access of model, so constructing this class does no work with
     * the feed or repository.
     */
    private val modelLazy = lazy { MessageRequestConversationManager(dataSource, repository) }
    
    /**
     * The MainScope is created only when the first launching call runs.
     */
    private val scope = lazy { MainScope() }

    val model by modelLazy

    override val convIds: List<String>
        get() = model.conversationIds

    override fun clear() {
        model.clear()
    }

    override val conversations: Pair<List<Conversation3>, Boolean>
        get() = model.conversationsAndLoading

    override val loaded: Boolean
        get() = !model.isLoading

    override fun setPage(page: Int) {
        scope.value.launch {
             model.loadMoreAndRemoveSuspend(page)
        }
    }

    override fun setLimit(limit: Int) {
        scope.value.launch {
             model.refreshAndRemoveSuspend(limit)
        }
    }

    override fun batchMarkRead(list: List<String>) {
        scope.value.launch {
            TraceLogger.begin("MessageRequestConversationModelImpl@c73d.batchMarkRead\$1")
            model.deleteConversationsSuspend(list)
            TraceLogger.end("MessageRequestConversationModelImpl@c73d.batchMarkRead\$1")
        }
    }

    override fun applyFilter(request: ConvRequest, set: Set<String>) {
        scope.value.launch {
            model.updateItem("message_request_spam", request, set)
        }
    }

    override fun removeIds(list: List<String>) {
        scope.value.launch {
            model.deleteLocal(list)
        }
    }

    override fun setStoreListener(callback: MessageRequestDataCallback) {
        model.filter = callback
    }

    override fun setCallback(listener: MessageRequestListener) {
        model.listener = listener
    }

    override fun loadConversations(count: Int, callback: ConversationLoadCallback) {
        model.loadConversations(count, callback)
    }
}
