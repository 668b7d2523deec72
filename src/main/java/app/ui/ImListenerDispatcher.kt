/*
 * Fans each ChatObserver callback out to registered listeners. Every callback wraps its call in a
 * lambda and hands it to dispatch, which launches one coroutine on a lazily created scope and
 * calls the lambda on each non-null listener. The listener set is changed only through addListener
 * and removeListener and is read when each coroutine runs. Every event gets its own coroutine, so
 * callers return before any listener has been called.
 */
package app.ui

/**
 * Dispatches IM events to the registered [ChatObserver]s.
 */
class ImListenerDispatcher :
    ChatObserver {
    /**
     * Both the scope and the listener set are created on first use.
     */
    private val scope by LazyFactory2.create(ScopeProvider())
    private val listeners by LazyFactory2.create(ListenerSet())
    override fun onSessionChanged(sessionId: String?) {
        dispatch { it.onSessionChanged(sessionId) }
    }

    override fun onMessageReadChanged(message: ChatMessage4?, isRead: Boolean) {
        dispatch { it.onMessageReadChanged(message, isRead) }
    }

    override fun onMessageStatusChanged(message: ChatMessage4?, status: Int) {
        dispatch { it.onMessageStatusChanged(message, status) }
    }

    override fun onMessageUpdated(
        conversation: Conversation?,
        messages: MutableList<ChatMessage4>?,
        extras: MutableMap<String, Map<String, String?>>?,
        source: Int,
    ) {
        // dispatch only launches work, so the logger call below runs before listeners necessarily
        // see the update.
        dispatch { it.onMessageUpdated(conversation, messages, extras, source) }
        // The text is built but not passed to the logger.
        val logMessage = "onUpdateMessage with ${messages?.size} && ${extras?.size}"
        logger().d("GlobalMsgObserver")
    }

    override fun onMessagesDeleted(messages: MutableList<ChatMessage4>?) {
        dispatch { it.onMessagesDeleted(messages) }
    }

    override fun addListener(listener: ChatObserver?) {
        // A nullable listener is passed straight to the set, and dispatch skips nulls.
        listeners.add(listener)
    }

    /**
     * The listener set is iterated when the coroutine runs, not when dispatch is called, so its
     * contents at that later moment decide who receives the event.
     */
    fun dispatch(fn: (ChatObserver) -> Unit) {
        scope.launch {
            for (listener in listeners) {
                // The null check is needed because addListener accepts null listeners.
                if (listener != null) fn(listener)
            }
        }
    }

    override fun onMessageRecalled(message: ChatMessage4?) {
        dispatch { it.onMessageRecalled(message) }
    }

    override fun onMessageBatch(code: Int, extra: String?, items: List<*>?, id: Long?) {
        dispatch { it.onMessageBatch(code, extra, items, id) }
    }

    override fun onMessageExtChanged(type: Int, metaInfo: BulletinMetaInfo?, message: ChatMessage4?) {
        dispatch { it.onMessageExtChanged(type, metaInfo, message) }
    }

    override fun onMessageDeleted(message: ChatMessage4?) {
        dispatch { it.onMessageDeleted(message) }
    }

    override fun onPullMessages(
        conversation: Conversation?,
        message: ChatMessage4?,
        properties: MutableMap<String, MutableList<PropertyItem3>>?,
        oldProperties: MutableMap<String, MutableList<PropertyItem3>>?,
        start: Long?,
        end: Long?,
    ) {
        dispatch { it.onPullMessages(conversation, message, properties, oldProperties, start, end) }
    }

    override fun onMessageCached(conversation: Conversation?, reason: Int, changeType: ChangeType5?) {
        dispatch { it.onMessageCached(conversation, reason, changeType) }
    }

    override fun onNewMessages(messages: MutableList<ChatMessage4>?, msgSource: Int, callback: AiReplyCallback?) {
        // The messages, msgSource and callback are forwarded unchanged to each listener.
        dispatch { it.onNewMessages(messages, msgSource, callback) }
    }

    override fun onMessagesRefreshed(messages: MutableList<ChatMessage4>?, flag: Boolean) {
        dispatch { it.onMessagesRefreshed(messages, flag) }
    }

    override fun onMessagesMoved(
        oldMessages: MutableList<ChatMessage4>?,
        newMessages: MutableList<ChatMessage4>?,
    ) {
        dispatch { it.onMessagesMoved(oldMessages, newMessages) }
    }

    override fun onMessageListChanged(messages: MutableList<ChatMessage4>?, changeInfo: ChangeInfo2?) {
        dispatch { it.onMessageListChanged(messages, changeInfo) }
    }

    override fun onMessageReceived(message: ChatMessage4?) {
        dispatch { it.onMessageReceived(message) }
    }

    override fun removeListener(listener: ChatObserver?) {
        // The listener is removed from the same set that dispatch iterates.
        listeners.remove(listener)
    }
}
