/*
 * Keeps one chat-list page's state and turns page events into tasks for ChatListActorDispatcher,
 * keyed by config.key. refresh, loadMore, loadData, clearCache, loadSnapshot and postUpdate do no
 * work inline. They post or launch tasks that receive this handle, so those tasks can read and
 * change its maps, lists and job fields. Showing the page activates every data source and retries
 * a load-more that a hide interrupted. clearAll cancels and nulls every job, empties every cache
 * and releases and resets the data sources.
 */
package app.ui

import Y.ChatItemComparator
import com.ss.android.ugc.aweme.im.core.chatlist.impl.actor.ChatListMultiThreadActor

internal class ChatListPageHandle(
    override val config: ArchiveConfig2,
    private val dataSourcePairs: List<Pair<ConversationDataSource4, Conversation2>>,
    private val lifecycles: List<ChatListLifecycle>,
    private val processors: List<InboxProcessor>,
    private val pageLifecycle: ChatListPerfTracker?,
    private val dataSource: ChatListPerfListener,
    private val loader: ChatListTracker,
) : ChatContext2 {

    override val tag: String = "ChatListPageHandle"

    internal var cursor: String = ""

    internal var lifecycleHolder: LogicUnitContainer? = null

    internal var isPrepared = false

    internal var prefetchJob: Job2? = null

    /**
     * Volatile so that a job reference written on one thread is visible to other threads that read
     * it.
     */
    @Volatile
    internal var firstLoadJob: Job2? = null

    @Volatile
    internal var refreshJob: Job2? = null

    @Volatile
    internal var loadMoreJob: Job2? = null

    @Volatile
    internal var pageHideJob: Job2? = null

    /**
     * onPageHide sets this only when the load-more job it cancelled had not yet completed.
     * onPageShow reads it, clears it and retries the load.
     */
    @Volatile
    internal var loadMoreCanceledByPageHide = false
    internal var loadingMore = false

    internal val items by lazy {
        mutableListOf<MessageRequestListView>()
    }

    private val binders by lazy {
        mutableMapOf<SerializableMarker, ChatListDataWrapper<out Any>>()
    }

    private val voMap by lazy {
        mutableMapOf<SerializableMarker, ListItemData>()
    }

    private val binderMap by lazy {
        mutableMapOf<SerializableMarker, ChatListDataWrapper<out Any>>()
    }

    /**
     * Both set maps group SerializableMarker keys by updater config. Within this class, clearAll
     * is the only code that touches them.
     */
    private val setMapA by lazy {
        mutableMapOf<ChatListUpdaterConfig, MutableSet<SerializableMarker>>()
    }

    private val setMapB by lazy {
        mutableMapOf<ChatListUpdaterConfig, MutableSet<SerializableMarker>>()
    }

    internal val helper by lazy {
        ChatListCaches()
    }

    /**
     * Decides the source for getCurrentData: the sorted values of voMap when true, lastData when
     * false.
     */
    @Volatile
    internal var useVoCache = false

    internal var currentData: List<ListItemData>? = null
    internal var lastData: List<ListItemData>? = null

    /**
     * hasMore on this result controls whether loadMore launches anything.
     */
    internal var loadState = DataSourceQueryResult()

    override fun hasMore(): Boolean = loadState.hasMore

    internal var pageIndex = 0

    internal fun getBinders(): MutableMap<SerializableMarker, ChatListDataWrapper<out Any>> = binders

    internal fun getSetMapB(): MutableMap<ChatListUpdaterConfig, MutableSet<SerializableMarker>> = setMapB

    internal fun getSetMapA(): MutableMap<ChatListUpdaterConfig, MutableSet<SerializableMarker>> = setMapA

    internal fun getDataMap(): MutableMap<SerializableMarker, ListItemData> = voMap

    internal fun getBinderMap(): MutableMap<SerializableMarker, ChatListDataWrapper<out Any>> = binderMap

    /**
     * The update is not applied here; it is posted to the dispatcher under this page's key.
     */
    internal fun postUpdate(view: MessageRequestListView) {
        ChatListActorDispatcher.post(config.key, PostUpdateTask(this, view))
    }

    override fun onPageShow() {
        buildString { append("onPageShow page=").append(config.key).append(", loadMoreCanceledByPageHide: ").append(loadMoreCanceledByPageHide) }
        ChatListDebug.initConfig()
        dataSourcePairs.forEach { (dataSource, conversation) ->
            dataSource.activate(conversation)
        }

        // The flag is cleared before retrying, so a later show does not retry a second time. If
        // there is no current data, a non-reset load is posted first, then load-more is
        // relaunched.
        if (loadMoreCanceledByPageHide) {
            loadMoreCanceledByPageHide = false
            val data = getCurrentData(false)
            if (data.isEmpty()) {
                loadData(reset = false)
            }
            loadMore("load_more_on_page_show_again")
        }
    }

    override fun onPageHide() {
        buildString { append("onPageHide page=").append(config.key) }
        ChatListDebug.initConfig()
        pageLifecycle?.report()
        // A job that had already finished still reports completed after cancel, so only an
        // in-flight load-more marks the page for a retry.
        loadMoreJob?.let {
            it.cancel(null)
            if (!it.isCompleted) {
                buildString {
                    append("onPageHide and cancel a loadMoreJob which is not completed yet, set loadMoreCanceledByPageHide true, pageKey: ").append(config.key)
                }
                ChatListDebug.initConfig()
                loadMoreCanceledByPageHide = true
            }
        }
        // When the flag is on, the data sources are deactivated directly. Otherwise a PageHideTask
        // is launched and kept in pageHideJob.
        if (ChatListLoadingOpt.isPageHideOptEnabled()) {
            dataSourcePairs.forEach { (dataSource, conversation) ->
                dataSource.deactivate(conversation)
            }
        } else {
            pageHideJob = ChatListActorDispatcher.launch(config.key, PageHideTask(this))
        }
    }

    override fun loadMore(source: String) {
        buildString { append("loadMore page=").append(config.key).append(", source=").append(source) }
        ChatListDebug.initConfig()
        // With no more pages it only logs a warning, and loadMoreJob keeps its previous value.
        if (!loadState.hasMore) {
            ChatListDebug.w(tag)
            return
        }
        loadMoreJob = ChatListActorDispatcher.launch(
            config.key,
            ChatListLoadMoreTask(
                source,
                this
            )
        )
    }

    override fun clearCache() {
        ChatListActorDispatcher.post(config.key, ::onClearCache)
    }

    override fun refresh() {
        buildString { append("refresh page=").append(config.key) }
        ChatListDebug.initConfig()
        refreshJob = ChatListActorDispatcher.launch(config.key, RefreshTask(this))
    }

    fun clearAll() {
        // Each lifecycle is bound to the page key before all state is dropped.
        lifecycles.forEach {
            it.bind(config.key)
        }
        getBinderMap().clear()
        getBinders().clear()
        getDataMap().clear()
        currentData = null
        lastData = null
        helper.clear()
        getSetMapB().clear()
        getSetMapA().clear()
        items.clear()
        prefetchJob?.cancel(null)
        firstLoadJob?.cancel(null)
        refreshJob?.cancel(null)
        loadMoreJob?.cancel(null)
        pageHideJob?.cancel(null)
        // The multi-thread actor for this key is discarded only while the loading optimisation is
        // enabled.
        if (ChatListLoadingOpt.isLoadingOptEnabled()) {
            ChatListMultiThreadActor.clearActorFor(config.key)
        }
        prefetchJob = null
        firstLoadJob = null
        refreshJob = null
        loadMoreJob = null
        pageHideJob = null
        // release comes before reset for each pair. Updaters are notified only after everything
        // else is cleared.
        dataSourcePairs.forEach { (dataSource, conversation) ->
            dataSource.release(conversation)
            dataSource.reset(conversation)
        }
        lifecycleHolder?.updaterList?.forEach {
            it.onConversationAdded(config.key)
        }
    }

    override fun getCurrentData(isPreloaded: Boolean): List<ListItemData> {
        // Example: useVoCache true returns the voMap values sorted by ChatItemComparator(11). When
        // it is false, isPreloaded true gives an empty list; otherwise lastData is returned, or an
        // empty list if lastData is null.
        val result = if (useVoCache) {
            getDataMap().values.sortedWith(ChatItemComparator(11))
        } else {
            if (isPreloaded) {
                emptyList()
            } else {
                lastData ?: emptyList()
            }
        }
        buildString {
            append("getCurrentData size=").append(result.size)
            append(", page=").append(config.key)
        }
        ChatListDebug.initConfig()
        return result
    }

    override fun saveSnapshot() {
        // Only the first VoSnapshotPlugin among the lifecycles is used; if there is none, nothing
        // is saved.
        val lifecycle = lifecycles.filterIsInstance<VoSnapshotPlugin>().firstOrNull()
        if (lifecycle != null) {
            ChatListDebug.initConfig()
            // Each map value goes through copyData into a new ArrayList, so the list passed on is
            // not the live values view of voMap.
            lifecycle.saveVoList(handle = this, list = ArrayList(getDataMap().values.map { it.copyData() }))
        }
    }

    override fun loadSnapshot() {
        ChatListActorDispatcher.post(config.key, ::onLoadSnapshot)
    }

    override fun restoreFromSnapshot() {
        val lifecycle = lifecycles.filterIsInstance<VoSnapshotPlugin>().firstOrNull()
        if (lifecycle != null) {
            ChatListDebug.initConfig()
            // If lastData is already set, it returns early and the snapshot is not loaded over
            // existing data.
            if (lastData != null) {
                ChatListDebug.initConfig()
                return
            }
            lifecycle.loadVoList(this)
        }
    }

    override fun loadData(reset: Boolean) {
        // The reset flag travels inside RunnableWrapper and is acted on when the posted task runs.
        ChatListActorDispatcher.post(config.key, RunnableWrapper(this, reset))
    }

}
