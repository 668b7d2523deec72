package app.ui

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import org.greenrobot.eventbus.EventBus

/**
 * 消息请求 story reactions 聚合数据 manager
 *
 * 1. 接受外部 setDataSource、addItems、removeItems、updateItem 等接口的数据，进行更新和通知
 * 2. 自行通过 EventBus 接收 IMUserEvent 事件，更新用户的拉黑状态并通知
 */
class MessageRequestManager : ConversationDataSource3 {
    private val conversations = ConcurrentHashMap<String, MessageRequestSimConvInfo>()
    private val snapshot = ConcurrentHashMap<String, MessageRequestSimConvInfo>()

    private val scope = CoroutineScopeFactory2.create(CoroutineContexts.combine(DispatcherProvider.createJob(), CoroutineDispatchers.io))
    private val lazyValue by LazyFactory2.create { this }
    private val refreshChannel = ChannelFactory3.create(-1, null, 6)

    private val blockStatus = ConcurrentHashMap<String, Boolean>()
    private val pendingConversations = ConcurrentHashMap<String, MessageRequestSimConvInfo>()

    override fun getState(): MessageRequestAggregationWrapperKey = MessageRequestAggregationWrapperKey("message_request_spam")

    private val listeners = CopyOnWriteArraySet<ConversationListener>()

    init {
        // Held through a WeakReference so this static slot does not keep the manager alive;
        // clear() resets it to null.
        ConversationSpamStatus.valueRef = WeakReference(lazyValue)
        EventBus.getDefault().register(this)

        // 刷新信号节流 300ms 后再进行聚合
        val throttled = FlowUtils.debounce(FlowUtils.asFlow(refreshChannel), 300L)
        val aggregationFlow = MessageRequestStoryAggregation(this, null)
        val mappedFlow = MappedFlow6(aggregationFlow, throttled)
        FlowUtils.launchIn(mappedFlow, scope)
    }

    override fun clear() {
        listeners.clear()
        conversations.clear()
        blockStatus.clear()
        ConversationSpamStatus.valueRef = null
        EventBus.getDefault().unregister(this)
        CallbackCleanup.close(refreshChannel)
        CoroutineScopeFactory2.cancel(scope, null)
    }

    override fun contains(ref: ConversationRef): Boolean = StoryToDmFilterExp.isFilterEnabled() && ref.key.filterType === TabType11.ALL_WITHOUT_STORY_REACTIONS

    override fun removeListener(listener: ChatListDataListener) {
        listeners.remove(listener)
    }

    override fun addListener(listener: ConversationListener) {
        listeners.add(listener)
    }

    override fun buildListData(ref: ConversationRef): ChatListDataWrapper<*>? {
        // The aggregation item appears only when there are two or more conversations.
        // Conversations noted in snapshot while there was only one are handed back to the list
        // once, then forgotten.
        if (conversations.values.size > 1) {
            val finishAddList = snapshot.toMutableMap()
            snapshot.clear()
            if (finishAddList.isNotEmpty()) {
                ChatListActorDispatcher.launch(ref.key, ConversationUpdateBlock(this, finishAddList, null))
            }
            return ChatListDataWrapper(AggregationWrapperTypeKey, getState(), conversations.values.toList())
        } else {
            // 只有一个会话时不展示聚合项，先记下当前会话
            snapshot.putAll(conversations)
            // With zero or one conversation, no aggregation item is built. Conversations queued by
            // addItems or setDataSource are flushed once here, and the map is cleared so they are
            // not sent again.
            val finishAddList = pendingConversations.toMutableMap()
            pendingConversations.clear()
            if (finishAddList.isNotEmpty()) {
                ChatListActorDispatcher.launch(ref.key, ConversationUpdateBlock(this, finishAddList, null))
            }
            return null
        }
    }

    override fun addItems(simConvInfos: List<MessageRequestSimConvInfo>) {
        conversations.putAll(simConvInfos.associateBy { it.conversationId })
        refreshChannel.emit(Unit)
        // This is checked after putAll, so it means the map now holds exactly one conversation.
        // That one is queued for buildListData to hand back.
        if (conversations.size == 1) {
            pendingConversations.putAll(conversations)
        }
    }

    override fun removeItems(ids: List<String>) {
        ids.forEach { conversationId -> removeConversation(conversationId) }
        refreshChannel.emit(Unit)
    }

    fun removeConversation(conversationId: String) {
        conversations.remove(conversationId)
        // blockStatus is keyed by the numeric setting of the conversation as a string, the same
        // key that countUnreadStrangers reads and writes.
        blockStatus.remove(ImSettingsHelper.getSettingLong(conversationId).toString())
    }

    @EventSubscriber
    fun onUserUpdate(event: IMUserEvent) {
        // Acts only when the block state changes. A uid with no cache entry reads as null, so its
        // first event always counts as a change.
        if (blockStatus[event.content.toString()] != event.user.isBlock) {
            blockStatus[event.content.toString()] = event.user.isBlock

            val conversationId = ImSettingsHelper.getSettingString(event.content)

            conversations[conversationId]?.let {
                // Only unread, unmuted conversations affect the stranger count, so only they
                // trigger a refresh.
                if (it.unreadCount > 0 && !it.isMute) {
                    refreshChannel.emit(Unit)
                }
            }
        }
    }

    override fun setDataSource(conversations: List<MessageRequestSimConvInfo>) {
        this.conversations.clear()
        this.conversations.putAll(conversations.associateBy { it.conversationId })
        blockStatus.clear()
        refreshChannel.emit(Unit)
        if (this.conversations.size == 1) {
            pendingConversations.putAll(this.conversations)
        }
    }

    override fun updateItem(ref: ConversationRef, conversation: Conversation3) {
        // Updates for refs outside the filtered tab, or made while the filter is off, are ignored
        // without a refresh.
        if (!contains(ref)) return

        val simConvInfo = conversation.toMessageRequestSimConvInfo()

        val spamStatus = ConversationSpamStatus.getSpamFlag(conversation)
        // Spam flag "1" keeps the conversation and "0" drops it. Any other value falls back to the
        // story-reaction check.
        if (spamStatus == "1") {
            conversations[conversation.conversationId] = simConvInfo
        } else if (spamStatus == "0") {
            removeConversation(conversation.conversationId)
        } else {
            if (ConversationSpamStatus.isStoryReaction(conversation)) {
                conversations[conversation.conversationId] = simConvInfo
                ImLogger.log(ImLogger.newBuilder().append("onUpdateConversation: ").append(conversation.conversationId)
                    .append(", is story reactions"))
            } else {
                removeConversation(conversation.conversationId)
                ImLogger.log(ImLogger.newBuilder().append("onUpdateConversation: ").append(conversation.conversationId)
                    .append(", is not story reactions"))
            }
        }
        refreshChannel.emit(Unit)
    }

    suspend fun countUnreadStrangers(convList: List<MessageRequestSimConvInfo>): Long {
        val unreadConvs = convList.filter {
            it.unreadCount > 0 && !it.isMute
        }.takeIf { it.isNotEmpty() } ?: return 0L

        val convs = unreadConvs.mapNotNull {
            val setting = ImSettingsHelper.getSettingLong(it.conversationId)
            // Conversations whose setting is not positive are dropped and never counted.
            if (setting > 0) {
                it to setting.toString()
            } else {
                null
            }
        }

        try {
            // 只查询还没有拉黑状态缓存的用户
            val uncachedConvs = convs.filter { !blockStatus.containsKey(it.second) }
            val getUserInput = uncachedConvs.map { it.second }
            val userStatusList = ContactServiceHolder.getApi().userService()
                .fetchUsers("MessageRequestStoryAggregationSource", getUserInput, true, false, false)

            for (user in userStatusList) {
                blockStatus[user.uid.toString()] = user.isBlock
            }

            userStatusList.associateBy { it.uid.toString() }
        } catch (e: Exception) {
        }

        // If the fetch failed, uncached users count as not blocked. Example: three conversations,
        // one cached as blocked, gives 2.
        return convs.count { blockStatus[it.second] != true }.toLong()
    }

    override fun getType() {}
}
