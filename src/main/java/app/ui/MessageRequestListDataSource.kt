package app.ui

import com.ss.android.ugc.aweme.im.chatroom.api.repo.IChatRequestRepository
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.AFwS190S0000000_14
import kotlin.jvm.internal.AwS3S1410000_14
import kotlin.jvm.internal.AwS541S0100000_14

class MessageRequestListDataSource : ConversationDataSource4 {

    companion object {
        private var sceneCache: FirstQueryResult? = null

        /**
         * 分类列表数据
         */
        private fun ConversationRef.getClassificationExtra(): Map<String, Any?> {
            return try {
                mutableMapOf<String, Any?>().apply {
                    dataSources?.forEach { dataSource ->
                        if (dataSource.contains(this@getClassificationExtra)) {
                            // 分类列表添加进来
                            put(dataSource.type, dataSource.extraValue(this@getClassificationExtra))
                        }
                    }
                }
            } catch (e: Exception) {
                emptyMap()
            }
        }

        fun getFirstCursor(tabType: TabType): NextCursorData {
            return if (tabType == TabType.PRIORITY) {
                NextCursorData(DoubleValue(100.0))
            } else {
                NextCursorData()
            }
        }

        /**
         * 会话转换为列表项，消息请求类型的会话同时通知请求仓库
         */
        fun toListItem(conversation: Conversation): ConversationListItem<*> {
            val requestType = conversation.coreInfo?.ext?.get("a:msg_req_type")
            if (requestType == "1" || conversation.lastShowMessage?.ext?.get("a:msg_req_type") == "1") {
                IChatRequestRepository.get()?.markRequestConversation(conversation.conversationId)
            }
            return ConversationListItem(
                ConversationViewType,
                ConversationItemKey(conversation.conversationId),
                conversation
            )
        }

    }

    @Suppress("UNCHECKED_CAST")
    private val priorityCacheProvider = lazy(
        AFwS190S0000000_14.`get$arr$`(453) as () -> ConcurrentHashMap<IMessageViewWrapperConversationProvider, CopyOnWriteArrayList<ConversationUpdateCallback>>
    )


    private val _listeners = ConcurrentHashMap<ConversationRef, MessageRequestListener>()

    @Suppress("UNCHECKED_CAST")
    private val listenerSyncContext = lazy(AwS541S0100000_14(this, 2026) as () -> ClassificationUpdateListener)

    override fun getTag(): String {
        return "MessageRequestListDataSource"
    }

    override fun init() {
    }

    override fun release() {
        for ((sceneRef, listener) in _listeners) {
            sceneRef.store.unregisterListener(listener)
        }
        _listeners.clear()
        sceneCache = null
    }

    /**
     * @param sceneRef ConversationRef
     */
    fun batchUpdate(
        sceneRef: ConversationRef,
        conversationList: List<Conversation>,
        hasMore: Boolean,
        message: String
    ) {
        val firstCursor = NextCursorData()
        ScenePageExecutor.post(
            sceneRef.pageKey,
            AwS3S1410000_14(conversationList, this, sceneRef, message, hasMore, firstCursor, 0)
        )
    }

    override fun notifyItems(
        sceneHolder: IMessageViewWrapperConversationProvider,
        listeners: List<ConversationUpdateCallback>
    ) {
        dispatchItems(this, sceneHolder, listeners)
    }

    override fun bindScene(sceneHolder: IMessageViewWrapperConversationProvider) {
        if (sceneHolder !is ConversationRef) {
            return
        }
        val r = MessageRequestDataCallback(sceneHolder, this)
        _listeners.put(sceneHolder, r)
        sceneHolder.store.registerListener(r)
        sceneHolder.dataSources?.forEach { mMap ->
            mMap.setListener(listenerSyncContext.value)
        }
    }

    override fun unbindScene(sceneHolder: IMessageViewWrapperConversationProvider) {
        if (sceneHolder !is ConversationRef) {
            return
        }
        _listeners.remove(sceneHolder)?.let {
            sceneHolder.store.unregisterListener(it)
        }
        sceneHolder.dataSources?.forEach { mMap ->
            mMap.clear()
        }
    }

    override fun refreshScene(sceneHolder: IMessageViewWrapperConversationProvider) {
        if (sceneHolder !is ConversationRef) {
            return
        }
        if (MessageRequestListRemodel.isPrioritySettingEnabled() || MessageRequestDFlowExpRUtils.IMMessageRequestDataPreloadSwitchEnable) {
            val (conversations, hasMore) = sceneHolder.store.getConversations()
            if (conversations.isNotEmpty() && sceneHolder.pageKey.tabType.isMessageRequest() && MessageRequestDFlowExpRUtils.IMMessageRequestDataPreloadSwitchEnable) {
                val queryId = sceneHolder.queryKeyBuilder.build(
                    sceneHolder.pageKey,
                    "MessageRequestListDataSource:batch_update_reuse"
                )

                this.applyUpdate(sceneHolder, QueryResult(queryId, conversations, hasMore))
            } else {
                sceneHolder.store.load(
                    sceneHolder.pageSize,
                    sceneHolder.buildParams(
                        sceneHolder.queryKeyBuilder.build(
                            sceneHolder.pageKey,
                            "MessageRequestListDataSource:batch_update_refresh"
                        ),
                        getFirstCursor(sceneHolder.pageKey.tabType)
                    )
                )
            }
        } else {
            val (conversations, hasMore) = sceneHolder.store.getConversations()
            if (conversations.isEmpty() && hasMore) {
                sceneHolder.store.setLimit(sceneHolder.pageSize)
            } else {
                // 先用现有数据渲染
                this.batchUpdate(sceneHolder, conversations, hasMore, "MessageRequestListDataSource:batch_update_reuse")
            }
        }
        if (!sceneHolder.pageKey.tabType.isMessageRequest()) {
            // 不是消息请求的场景不需要额外处理
            return
        }

        if (StoryToDmFilterExp.isFilterActive()) {
            sceneHolder.store.applyFilter(
                null,
                setOf(ConversationTag.MESSAGE_REQUEST_SPAM.value),
            )
            return
        }
        if (StoryAggregationGate.isEnabled()) {
            if (!UnlimitedStoryRepliesExp.isUnlimited()) {
                val spamRequest = ConvRequest(
                    filter = ChainedFilter(SpamRequestConfig(), ChatListFeedExp, KeyedConfig("1")),
                    groupBy = null,
                )
                sceneHolder.store.applyFilter(spamRequest, null)
                return
            }

            sceneHolder.store.applyFilter(
                null,
                setOf(ConversationTag.MESSAGE_REQUEST_STORY_REACTION.value),
            )
        }
    }

    override fun onSceneAttached(holder: IMessageViewWrapperConversationProvider) {
    }

    override fun onSceneDetached(holder: IMessageViewWrapperConversationProvider) {
    }

    override fun clearCache() {
        getCacheMap().clear()
    }

    override fun getCacheMap(): ConcurrentHashMap<IMessageViewWrapperConversationProvider, CopyOnWriteArrayList<ConversationUpdateCallback>> {
        return priorityCacheProvider.value
    }

    override fun loadMore(scene: IMessageViewWrapperConversationProvider, sortOrder: NextCursorData, page: Int) {
        if (scene !is ConversationRef) {
            return
        }
        if (scene.store.isLoading()) {
            return
        }
        if (scene.pageKey.tabType == TabType.PRIORITY) {
            return
        }
        if (MessageRequestListRemodel.isPrioritySettingEnabled()) {
            scene.store.load(
                page,
                scene.buildParams(
                    scene.queryKeyBuilder.build(scene.pageKey, "MessageRequestListDataSource:batch_update_loadmore"),
                    sortOrder
                )
            )
            return
        }
        scene.store.loadMore(page)
    }

    fun applyUpdate(
        sceneRef: ConversationRef,
        result: QueryResult
    ) {

        val queryIds = result.queryId.split("#")
        var matchKey = false
        for (qId in queryIds) {
            if (qId == sceneRef.pageKey.toString()) {
                matchKey = true
                break
            }
        }
        if (!matchKey) {
            return
        }
        ChatTraceRecorder.recordStart("fetch_data_from_db_end")

        val conversation = ListExt.findFirstConversation(result.conversations)

        val curMin: NextCursorData =
            if (conversation != null && sceneRef.pageKey.tabType == TabType.PRIORITY) {
                NextCursorData(
                    DoubleValue(
                        ImSettingsHelper.getSettingValue(
                            conversation.conversationId,
                            ConversationScoreKey.PRIORITY_SCORE.key
                        )?.toDoubleOrNull() ?: 0.0
                    ),
                    conversation.conversationShortId
                )
            } else if (conversation != null && sceneRef.pageKey.sortType == SortType.SORT_BY_FOLLOWER_HIGH_TO_LOW) {
                NextCursorData(
                    LongValue(
                        ImSettingsHelper.getSettingValue(
                            conversation.conversationId,
                            ConversationScoreKey.FOLLOWER_NUM.key
                        )?.toLongOrNull() ?: 0L
                    ),
                    conversation.conversationShortId
                )
            } else if (conversation != null) {
                NextCursorData(LongValue(conversation.updatedTime), conversation.conversationShortId)
            } else {
                getFirstCursor(sceneRef.pageKey.tabType)
            }

        val source = queryIds.find { it.startsWith("a_data_source:") }?.substringAfter("a_data_source:") ?: ""
        ScenePageExecutor.post(
            sceneRef.pageKey,
            AwS3S1410000_14(result.conversations, this, sceneRef, source, result.hasMore, curMin, 0)
        )
    }

    override fun removeCache(pageConfig: IMessageViewWrapperConversationProvider) {
        getCacheMap().remove(pageConfig)?.clear()
    }

    /**
     * 通知更新 UI 信息
     */
    fun dispatchExtras(
        sceneRef: ConversationRef,
        callback: ConversationUpdateCallback
    ) {
        val (itemsCount, itemsWrappers) = sceneRef.getClassificationExtra().entries.partition { it.value != null }
        val wrapperList = itemsCount.mapNotNull { it.value }
        if (wrapperList.isNotEmpty()) {
            callback.notifyMessagesUpdated(sceneRef.pageKey, wrapperList, wrapperList, getTag())
        }

        val wrapperList2 = itemsWrappers.mapNotNull { item ->
            sceneRef.dataSources?.find { it.type == item.key }?.aggregationState()
        }
        if (wrapperList2.isNotEmpty()) {
            callback.notifyAggregationUpdated(sceneRef.pageKey, wrapperList2, wrapperList2, getTag())
        }
    }
}
