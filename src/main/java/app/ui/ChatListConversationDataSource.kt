/*
 * Keeps per-page chat list state for pages that are ChatListPage instances and links each page to
 * the conversation store chosen by its bizId. onPageAttach registers a request observer and a
 * conversation listener with that store, and onPageUnbind and reset remove them again. Each page
 * also has a PreloadState6 that is created on demand. Its pageHidden and pendingResult fields
 * decide whether loadMore queues the request, drops it or sends a query. solvePreload trims a
 * preload response to the page, works out the next cursor, passes the lists to every callback
 * added through addListeners, then starts background checks.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.filter.FilterTabType
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.AwS408S0200000_14

class ChatListConversationDataSource : ConversationDataSource4 {
    val TAG = "ChatListConversationDataSource"
    /**
     * Maps each page to the callbacks added through addListeners. onPageRefresh and solvePreload
     * iterate these lists, and onPageDestroy removes a page's entry.
     */
    val conversationCacheHolder = lazy(ConcurrentHashMapSupplierA())
    /**
     * Holds the observer registered per page in onPageAttach, so the same instance can be passed
     * to removeConversationRecord later.
     */
    val pageObservers = lazy(ConcurrentHashMapSupplierD())
    val conversationListeners = lazy(ConcurrentHashMapSupplierC())
    /**
     * Holds per-page PreloadState6 entries, which onPageHide, solvePreload and loadMore each
     * create on first use.
     */
    val loadingStates = lazy(ConcurrentHashMapSupplierB())
    val preloadRunner = lazy(ConversationDataSourceFactory(this))
    val inboxSources = lazy(SourceListProviderAlt())
    /**
     * ChatListLifecycleCallback.onResume takes this runnable with getAndSet(null), so a stored
     * task runs at most once.
     */
    val pendingRunnable = AtomicReference<Runnable?>(null)
    var resumed = false
    /**
     * Set to true by ChatListLifecycleCallback the first time the archive entrance tasks are
     * started, so they are not started again.
     */
    var archiveEntranceShown = false
    val loadingStatesMap: ConcurrentHashMap<ChatListPage, PreloadState6>
        get() {
            return loadingStates.value
        }

    /**
     * The scope is cancelled first, then this source is detached from the inbox sources, and
     * observers and listeners are removed from their stores. The maps are cleared only at the end,
     * because clearing them earlier would lose the handles needed to unregister.
     */
    override fun reset() {
        CoroutineScopeFactory2.cancelScope(AppCoroutineScope.scope(), null)
        for (item in inboxSources.value) {
            val dmState = ChatListUpdaters.currentDmState()
            if (dmState != null) {
                // preloadRunner is passed to a source only while a DM state exists, and likewise
                // in init below.
                ChatListUpdaters.notifyItems(item, Collections.singletonList(preloadRunner.value))
            }
        }
        for ((page, observer) in pageObservers.value) {
            if (page is ChatListPage) {
                ConversationStoreFactory.getStore(page.dmKey.bizId).removeConversationRecord(observer)
            }
        }
        for ((page, listener) in conversationListeners.value) {
            if (page is ChatListPage) {
                ConversationStoreFactory.getStore(page.dmKey.bizId).removeListener(listener)
            }
        }
        pageObservers.value.clear()
        conversationListeners.value.clear()
        loadingStatesMap.clear()
        getConversationCache().clear()
    }

    override fun clearConversationCache() {
        getConversationCache().clear()
    }

    override fun getConversationCache(): ConcurrentHashMap<Conversation2, CopyOnWriteArrayList<ConversationUpdateCallback>> {
        return conversationCacheHolder.value
    }

    override fun getTag(): String {
        return TAG
    }

    /**
     * Applies a ConversationDataSourceLazy built around this source to every inbox source,
     * skipping all of them when there is no current DM state.
     */
    override fun init() {
        for (obj: ArchiveOption in inboxSources.value) {
            val dmState = ChatListUpdaters.currentDmState()
            if (dmState != null) {
                ChatListUpdaters.applyUpdate(obj, Collections.singletonList(ConversationDataSourceLazy(this)))
            }
        }
    }

    override fun onPageHide(page: Conversation2) {
        if (page !is ChatListPage) {
            return
        }
        val loadingStatesMap = this.loadingStatesMap
        val guardedLookup = page
        // Get-or-create through putIfAbsent lets concurrent callers share one state: a caller that
        // loses the race takes the state that was stored first.
        var state = loadingStatesMap[guardedLookup]
        if (state == null) {
            val newState = PreloadState6()
            val race = loadingStatesMap.putIfAbsent(guardedLookup, newState)
            if (race != null) {
                state = race
            } else {
                state = newState
            }
        }
        val loadingState = state
        val str = TAG
        StringBuilderUtils.toLogString(
            StringBuilderUtils.newBuilder().append("onPageHide, page=").append(page.dmKey).append(", loadingState: ")
                .append(loadingState)
        )
        ChatListRevampLog.log(str)
        // With lazy load on, hiding always marks the page hidden. Otherwise it is marked only
        // while a loadMore is in flight. Once hidden, loadMore parks its request in
        // pendingLoadMore.
        if (ChatListLoadingOpt.isLazyLoadEnabled()) {
            loadingState.pageHidden = true
        } else if (loadingState.pendingResult != null) {
            loadingState.pageHidden = true
        }
    }

    override fun onPageDestroy(page: Conversation2) {
        // The list is cleared after removal, so any other holder of the same list instance also
        // sees no callbacks.
        val list = getConversationCache().remove(page)
        if (list != null) {
            list.clear()
        }
    }

    override fun onPageUnbind(page: Conversation2) {
        if (page !is ChatListPage) {
            return
        }
        // Undoes onPageAttach. Dropping the loading state as well means a page attached again
        // starts with fresh flags.
        val store = ConversationStoreFactory.getStore(page.dmKey.bizId)
        val observer: PageObserver2? = pageObservers.value.remove(page)
        if (observer != null) {
            store.removeConversationRecord(observer)
        }
        val listener: ConversationListCallback? = conversationListeners.value.remove(page)
        if (listener != null) {
            store.removeListener(listener)
        }
        this.loadingStatesMap.remove(page)
    }

    override fun onPageRefresh(page: Conversation2) {
        if (page !is ChatListPage) {
            return
        }
        trackPushTrigger("inbox_refresh", false, 0, null, 30)
        // Every callback added for this page receives onRefresh with a context tagged "refresh".
        val list = getConversationCache()[page]
        if (list != null) {
            for (callback in list) {
                callback.onRefresh(page.dmKey, AppCoroutineScope.contextFor(TAG, "refresh"))
            }
        }
    }

    override fun onPageAttach(page: Conversation2) {
        if (page !is ChatListPage) {
            return
        }
        val guardedLookup = page
        val store = ConversationStoreFactory.getStore(guardedLookup.dmKey.bizId)
        val observer = ChatListRequestHandler(guardedLookup, this)
        // Each handle is put in its map before being registered, so onPageUnbind and reset can
        // find it afterwards.
        pageObservers.value[page] = observer
        store.insertConversation(observer)
        val listener = ChatListConversationListener(guardedLookup, this)
        conversationListeners.value[page] = listener
        store.addListener(listener)
    }

    override fun onPageShow(page: Conversation2) {
        if (page !is ChatListPage) {
            return
        }
        val str = TAG
        val builder = StringBuilderUtils.newBuilder().append("onPageShow, page=")
        val guardedLookup = page
        StringBuilderUtils.toLogString(
            builder.append(
                guardedLookup.dmKey
            )
        )
        ChatListRevampLog.log(str)
        // The page job is launched only with lazy load on; otherwise showing the page only logs.
        if (ChatListLoadingOpt.isLazyLoadEnabled()) {
            ChatListActorDispatcher.launchInPage(page.dmKey, AwS408S0200000_14(this, page, 70))
        }
    }

    override fun addListeners(page: Conversation2, listeners: List<ConversationUpdateCallback>) {
        registerListeners(this, page, listeners)
    }

    /**
     * The preload result is saved to the TIKTOK_SOCIAL_IM store, whatever the page's bizId. On the
     * first state access pendingResult is cleared, which lets the next loadMore through.
     */
    fun solvePreload(
        response: ChatListData,
        page: ChatListPage,
        listener: PreloadListener4
    ) {
        val validatorFlag = page
        val clFlag = ActivityTimeStore.tracker()
        // Stats are recorded only when the tracker accepts this dmKey, and count and unread only
        // while not yet reported. Unread counts are summed as Long and then truncated to Int.
        if (clFlag.onBind(validatorFlag.dmKey, true)) {
            clFlag.setStartTime(System.currentTimeMillis())
            val conversationCount = response.conversations.size
            if (!clFlag.reportedFlagValue().get()) {
                clFlag.stats.conversationCount = conversationCount
            }
            var totalUnread = 0L
            for (element in response.conversations) {
                totalUnread += element.unreadCount
            }
            val totalUnread2 = totalUnread.toInt()
            if (!clFlag.reportedFlagValue().get()) {
                clFlag.stats.unreadTotal = totalUnread2
            }
        }
        val preloadCount = response.conversations.size
        ((InboxStats.firstCounter.value as AtomicCounter)).add(
            preloadCount
        )
        ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM).saveResult(response)
        val loadingStatesMap = loadingStatesMap
        val key = page
        var state = loadingStatesMap[key]
        if (state == null) {
            val candidate = PreloadState6()
            val race = loadingStatesMap.putIfAbsent(key, candidate)
            if (race != null) {
                state = race
            } else {
                state = candidate
            }
        }
        state.pendingResult = null
        // wrappedList and rawList hold at most pageSize conversations that match the page filter.
        // wrappedListForListener and listForListener hold every visible conversation, filtered or
        // not.
        val wrappedList = ArrayList<ChatListDataWrapper<*>>()
        val rawList = ArrayList<Conversation3>()
        val wrappedListForListener = ArrayList<ChatListDataWrapper<*>>()
        val listForListener = ArrayList<Conversation3>()
        val cursorHolder = ElapsedTime()
        cursorHolder.element = response.nextCursor
        var invalidCount = 0
        var cursorUpdated = false
        // The cursor check runs at the start of the iteration after the page fills, so the cursor
        // moves only if at least one more conversation follows. Example: pageSize 2 with sort
        // orders 50, 40, 30. A and B are kept, and C's turn sets the cursor to min(50, 40) = 40
        // and cursorUpdated. If only A and B arrive, response.nextCursor stays.
        response.conversations.forEach { it: Conversation3 ->
            if (wrappedList.size >= page.pageSize && !cursorUpdated) {
                // once the page is full, the next cursor is the lowest sort order among the kept items
                cursorHolder.element = wrappedList.minOf { wrapper ->
                    (wrapper.conversation as? Conversation3)?.sortOrder ?: Long.MAX_VALUE
                }
                cursorUpdated = true
            }
            // Ineligible conversations are counted as invalid only while the page still has room;
            // eligible but invisible ones are skipped without counting.
            if (!ConversationVisibility.isEligible(it)) {
                if (wrappedList.size < page.pageSize) {
                    invalidCount++
                }
                return@forEach
            }
            if (ConversationVisibility.isVisibleConversation(it)) {
                listForListener.add(it)
                if (!ConversationFilterMatcher.matchesAnyOption(
                        it,
                        page.dataSourceKey.tabType,
                        page.dataSourceKey.filterOptions
                    )
                ) {
                    // A visible conversation that fails the filter still reaches allData, but not
                    // successList.
                    val wrapperForListener =
                        wrapConversation(it, page.dmKey.bizId)
                    if (wrapperForListener != null) {
                        wrappedListForListener.add(wrapperForListener)
                    }
                } else {
                    val wrapperw =
                        wrapConversation(it, page.dmKey.bizId)
                    // wrapConversation returns null for chats that are neither special, single nor
                    // group, and such chats are left out of both wrapped lists and rawList.
                    if (wrapperw != null) {
                        wrappedListForListener.add(wrapperw)
                        if (wrappedList.size < page.pageSize) {
                            wrappedList.add(wrapperw)
                            rawList.add(it)
                        }
                    }
                }
            }
        }
        (listener as PortraitContext).applyPortrait(rawList)
        ((InboxStats.secondCounter.value as AtomicCounter)).add(
            rawList.size
        )
        ((InboxStats.thirdCounter.value as AtomicCounter)).add(
            invalidCount
        )
        val tracker2 = ActivityTimeStore.tracker()
        if (tracker2.onBind(validatorFlag.dmKey, true)) {
            tracker2.setLazyTime(System.currentTimeMillis())
        }
        val pageCountIndex = validatorFlag.dmKey
        val map =
            ChatListUpdaters.currentDmState()?.pageCounts?.value
        // The page count for this dmKey starts at 0 when absent and is raised by invalidCount.
        // Nothing is written when there is no DM state or no map.
        val currentCount: Int = (map?.get(pageCountIndex) ?: 0)
        ChatListUpdaters.currentDmState()?.let {
            val currentMap = it.pageCounts.value
            currentMap?.put(pageCountIndex, currentCount + invalidCount)
        }
        val str3 = TAG
        StringBuilderUtils.toLogString(
            StringBuilderUtils.newBuilder().append("after solvePreloadResult size=")
                .append(wrappedList.size)
                .append(", rawSize=").append(wrappedListForListener.size)
                .append(", invalidCount=").append(invalidCount)
                .append(", nextCursor=").append(cursorHolder.element)
                .append(", hasMore=").append(
                    response.hasMore
                )
                .append(", page=").append(page.dmKey)
        )
        ChatListRevampLog.log(str3)
        // hasMore is true when items followed a full page or the server reports more. A throwing
        // callback is logged, and the remaining callbacks still run.
        getConversationCache().get(page)?.let {
            for (element in it) {
                // hasMore is true when items followed a full page or the server reports more.
                // A throwing callback is logged and the rest still run.
                try {
                    (element).onPreload(
                        dmKey = page.dmKey,
                        successList = wrappedList,
                        allData = wrappedListForListener,
                        nextCursor = DataSourceQueryResult(
                            hasMore = cursorUpdated || response.hasMore,
                            value = NextCursorData(LongValue(cursorHolder.element), 2),
                            size = 4,
                            extra = 0
                        ),
                        isFirstFlag = true,
                        isRefreshFetch = true,
                        coroutineContext = AppCoroutineScope.contextFor(TAG, "preload")
                    )
                } catch (e: Throwable) {
                    ChatListRevampLog.logError("ChatListConversationDataSource", e)
                }
            }
        }
        // The spam, archive and count tasks all get listForListener, the full visible list, not
        // the page-limited one.
        val filterEnabled = InboxSettings.getFilterTabs()
        if (filterEnabled.contains(FilterTabType.SPAM)) {
            CoroutineLauncher6.on(
                AppCoroutineScope.scope(),
                null,
                null,
                SpamCheckTask(listForListener, null),
                3
            )
        }
        if (DmArchiveExp.isArchiveEnabled()) {
            CoroutineLauncher6.on(
                AppCoroutineScope.scope(),
                null,
                null,
                ArchiveCheckTask(listForListener, null),
                3
            )
        }
        if (InboxSettings.isNoticeDataExpired()) {
            val dataCount = listForListener.size
            val countBizKey = page.dmKey.mobInfo.mobValue
            CoroutineLauncher6.on(
                AppCoroutineScope.scope(),
                null,
                null,
                ReportTotalConversationCountContinuation(dataCount, countBizKey, null),
                3
            )
        }
    }

    /**
     * Only one loadMore per page is in flight at a time. solvePreload clears pendingResult when a
     * preload result arrives.
     */
    override fun loadMore(page: Conversation2, nextCursor: NextCursorData, nextPageSize: Int) {
        val bizType = page
        if (bizType !is ChatListPage) {
            return
        }
        val bizTypes = LoadMoreParam(nextCursor, nextPageSize)
        val loadingStatesMap = this.loadingStatesMap
        val listParam = bizType
        var state = loadingStatesMap[listParam]
        if (state == null) {
            val candidate = PreloadState6()
            val race = loadingStatesMap.putIfAbsent(listParam, candidate)
            if (race != null) {
                state = race
            } else {
                state = candidate
            }
        }
        val loadingState = state
        val str = TAG
        StringBuilderUtils.toLogString(
            StringBuilderUtils.newBuilder().append("try loadMore, page=")
                .append(bizType.dmKey).append(", loadingState: ")
                .append(loadingState).append(", nextCursor=").append(nextCursor)
                .append(", nextPageSize=").append(nextPageSize)
        )
        ChatListRevampLog.log(str)
        // While hidden, only the latest request is kept: a later call overwrites pendingLoadMore.
        if (loadingState.pageHidden) {
            loadingState.pendingLoadMore = bizTypes
            ChatListRevampLog.log(TAG)
            return
        }
        // A request already in flight causes this one to be dropped.
        if (loadingState.pendingResult != null) {
            ChatListRevampLog.initConfig()
            return
        }
        loadingState.pendingResult = bizTypes
        val cursor = nextCursor.cursor
        // A cursor that is not a LongValue falls back to Long.MAX_VALUE.
        val key = (cursor as? LongValue)?.value ?: Long.MAX_VALUE
        val store = ConversationStoreFactory.getStore(listParam.dmKey.bizId)
        val filterOption = bizType.dataSourceKey
        val nextPage = bizType.dmKey
        val tag = TAG
        // The query key has the form "K:ChatListConversationDataSource:1700" for dmKey K and
        // cursor 1700. ChatListRequestHandler splits result keys on ':' and matches a part against
        // the page's dmKey string, which routes the response back here.
        val queryKey = StringBuilderUtils.toLogString(
            StringBuilderUtils.newBuilder().append(nextPage).append(':').append(tag).append(':').append(key)
        )
        store.isSyncing(key, nextPageSize, filterOption.buildQuery(queryKey))
    }

    companion object {
        val instanceHolder = lazy(ChatListConfigFactory())

        @JvmStatic
        fun wrapConversation(conversation: Conversation3, bizId: ImBizType): ChatListDataWrapper<*>? {
            val chatMode = if (ConversationHelper.isSpecialChat(conversation)) {
                SingleChatLoader
            } else if (conversation.isSingleChat) {
                ChatModeSingle
            } else if (conversation.isGroupChat) {
                ChatModeGroup
            } else {
                null
            }
            if (chatMode == null) {
                return null
            }
            val conversationKey = ConversationKey(bizId, conversation.conversationId)
            return ChatListDataWrapper(chatMode, conversationKey, conversation)
        }
    }
}
