package app.ui

/**
 * 消息事件分发器
 *
 * 实现 [MessageListenerBase] 的回调方法，将消息相关事件转换为对应的事件类型，
 * 并通过 [EventBus12] 分发到全局监听器和指定会话的监听器。
 *
 * @property bus 事件总线实例，用于分发事件
 */
internal class MessageEventDispatcher(
    private val bus: EventBus12,
) : MessageListenerBase() {

    /**
     * 消息状态变化回调
     *
     * @param msg 消息对象
     * @param errorCode 错误码
     */
    override fun onMessageStatusChanged(msg: ChatMessage4, errorCode: Int) {
        MessageAdded(msg, errorCode).also { event ->
            val key = PayloadKeys.messageStatusKey
            // Global listeners always run before the conversation's listeners. Both receive the
            // same event instance.
            bus.dispatchGlobal(key, event)
            bus.dispatchToConversation(msg.conversationId, key, event)
        }
    }

    /**
     * 会话变化回调
     *
     * @param conversationId 会话 ID
     */
    override fun onConversationChanged(conversationId: String) {
        ConversationMessageDeleted(conversationId).also { event ->
            val key = PayloadKeys.groupKey
            bus.dispatchGlobal(key, event)
            bus.dispatchToConversation(conversationId, key, event)
        }
    }

    /**
     * 消息发送完成回调
     *
     * @param errorCode 错误码
     * @param meta 元数据信息
     * @param msg 消息对象
     */
    override fun onMessageSent(errorCode: Int, meta: BulletinMetaInfo, msg: ChatMessage4) {
        SentEvent(errorCode, meta, msg).also { event ->
            val key = PayloadKeys.messageSentKey
            bus.dispatchGlobal(key, event)
            bus.dispatchToConversation(msg.conversationId, key, event)
        }
    }

    /**
     * 反应变化回调
     *
     * 为空的映射以空 Map 代替
     *
     * @param conv 会话对象
     * @param msg 消息对象
     * @param emotionUids 第一组反应数据
     * @param introverts 第二组反应数据
     * @param dcStartTime 第一个时间戳
     * @param localStartTime 第二个时间戳
     */
    override fun onReactionsChanged(
        conv: Conversation,
        msg: ChatMessage4,
        emotionUids: Map<String, MutableList<MessageContent>>?,
        introverts: Map<String, MutableList<MessageContent>>?,
        dcStartTime: Long?,
        localStartTime: Long?
    ) {
        // Only the two maps are defaulted. Both timestamps reach listeners as null when absent.
        ReactionReceived(
            dcMsgId = msg,
            ugcEmotionUids = emotionUids ?: emptyMap(),
            kolEmotionUids = introverts ?: emptyMap(),
            targetMsgMediaSvrTime = dcStartTime,
            listModifySvrTime = localStartTime
        ).also { event ->
            val key = PayloadKeys.sendKey
            bus.dispatchGlobal(key, event)
            bus.dispatchToConversation(msg.conversationId, key, event)
        }
    }

    /**
     * 消息删除结果回调
     * 仅分发到全局监听器
     *
     * @param conv 会话对象
     * @param errorCode 错误码
     * @param changes 变更信息
     */
    override fun onMessageDeleteResult(conv: Conversation, errorCode: Int, changes: ChangeType5) {
        // The conversation is not used, so listeners registered for a single conversation never
        // receive this event.
        ReactionSentEvent(errorCode, changes).also { event ->
            bus.dispatchGlobal(PayloadKeys.refKey, event)
        }
    }

    /**
     * 消息加载回调
     * 全局分发完整列表，再按会话分组分发
     *
     * @param messages 消息列表
     * @param errorCode 错误码
     * @param callback 回调
     */
    override fun onMessagesLoaded(
        messages: List<ChatMessage4>,
        errorCode: Int,
        callback: AiReplyCallback?
    ) {
        val globalEvent = Received(messages, errorCode, callback)
        bus.dispatchGlobal(PayloadKeys.listKey, globalEvent)

        // Global listeners get the whole list once. Each conversation's listeners get only the
        // messages whose conversationId matches theirs.
        messages
            .groupBy { it.conversationId }
            .forEach { (conversationId, perConversationMessages) ->
                // 该会话没有任何监听器时不创建事件
                val hasTypedListeners =
                    bus.conversationTypedListeners[conversationId]?.containsKey(PayloadKeys.listKey.eventClass) == true
                val hasListeners = !bus.conversationListeners[conversationId].isNullOrEmpty()
                if (!hasTypedListeners && !hasListeners) return@forEach

                val event = Received(perConversationMessages, errorCode, callback)
                bus.dispatchToConversation(conversationId, PayloadKeys.listKey, event)
            }
    }

    /**
     * 消息更新回调
     *
     * @param conv 会话对象
     * @param messages 消息列表
     * @param oldExtMap 旧扩展字段映射（key 为消息 UUID，value 为扩展字段）
     * @param errorCode 错误码
     */
    override fun onMessagesUpdated(
        conv: Conversation,
        messages: List<ChatMessage4>,
        oldExtMap: Map<String, Map<String, String>>?,
        errorCode: Int
    ) {
        // Each message gets its own event. Messages in one batch are not merged.
        for (msg in messages) {
            val updateTypes = mutableSetOf<UpdateType2>()

            // EXT is set only when an old ext is recorded under this message's uuid and differs
            // from the current ext. A null map or a missing uuid never yields EXT.
            if (oldExtMap != null) {
                val oldExt = oldExtMap[msg.uuid]
                if (oldExt != null && oldExt != msg.ext) {
                    updateTypes += UpdateType2.EXT
                }
            }

            // The result is exactly one type per event: EXT when the ext changed, otherwise
            // CONTENT.
            if (updateTypes.isEmpty()) {
                updateTypes += UpdateType2.CONTENT
            }

            MessageUpdated(msg, updateTypes, errorCode).also { event ->
                val key = PayloadKeys.messageUpdateKey
                bus.dispatchGlobal(key, event)
                bus.dispatchToConversation(msg.conversationId, key, event)
            }
        }
    }

    /**
     * 消息撤回回调
     *
     * @param msg 被撤回的消息对象
     */
    override fun onMessageRecalled(msg: ChatMessage4) {
        Recalled(msg).also { event ->
            val key = PayloadKeys.recallKey
            bus.dispatchGlobal(key, event)
            bus.dispatchToConversation(msg.conversationId, key, event)
        }
    }

    /**
     * 消息编辑回调
     * 事件分发在 readKey 下
     *
     * @param msg 消息对象
     */
    override fun onMessageEdited(msg: ChatMessage4) {
        MessageDeleted(msg).also { event ->
            val key = PayloadKeys.readKey
            bus.dispatchGlobal(key, event)
            bus.dispatchToConversation(msg.conversationId, key, event)
        }
    }
}
