/*
 * Base chat list loader that picks a loading pipeline at construction and relays results to an
 * optional listener. The init block wires either cache-backed or conversation-based stages into a
 * state holder and keeps its primary loader. Results are kept internally and copied out through
 * data(), which also feeds two uid caches.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact

abstract class BaseChatListLoader(val config: FilterConfig4) : LoaderListener, ResultCallback24<IMContact> {

    companion object {

        // 公共工具：IMContact 列表 → uid 列表（转换链：IMContact → Contact → uid，uid 为空时记为 ""）
        @JvmStatic
        fun extractUids(contacts: List<IMContact>): List<String> {
            return contacts.mapNotNull { ContactConverter.convert(it)?.let { contact -> contact.uid ?: "" } }
        }

        // 公共工具：为 listener 设置回调
        @JvmStatic
        fun bindListener(
            loader: BaseChatListLoader,
            onSuccess: (List<IMContact>, Boolean) -> Unit,
            onError: (Throwable) -> Unit
        ) {
            // Replaces any previous listener, so only one set of handlers receives results.
            loader.listener = LambdaResultCallback(
                onError,
                { _: Throwable -> },
                onSuccess,
                { _: List<IMContact>, _: Boolean -> }
            )
        }
    }

    abstract fun getLoader(): ContactLoader2

    var listener: ResultCallback24<IMContact>? = null
    private val loadedContacts: MutableList<IMContact> by lazy { mutableListOf() }
    val pendingUids = lazy { mutableSetOf<String>() }
    @Volatile
    var cachedUids: List<String>? = null

    /**
     * Initialized before the init block, since initializers run in declaration order; its factory
     * derives uids from data() through extractUids.
     */
    val primaryCache: CacheEntry10 =
        InboxLoaderHolder().apply {
            loader.apply {
                key = CacheKeyNames.primary
                isDynamic = false
                factory = { extractUids(data()) }
            }
            withSortLimit(100)
        }.loader

    val secondaryCache: CacheEntry10 =
        InboxLoaderHolder().apply {
            loader.apply {
                key = CacheKeyNames.secondary
                isDynamic = false
                factory = { extractUids(data()) }
            }
            withSortLimit(100)
        }.loader

    val loaderHandle: PrimaryLoader<*, IMContact>

    /**
     * Both this and isLocalLoader run from the init block, so overrides execute before any
     * subclass property is initialized.
     */
    open fun createFetcher(): CursorFetcher {
        return CursorFetcher(config)
    }

    init {
        // The cache path needs a ready cache and a non-local loader; a LocalLoader with a ready
        // cache still takes the conversation path.
        val stateHolder = if (IMChatListApi.getApi().getCacheConfig().isCacheReady() && !isLocalLoader()) {
            // 缓存就绪且非强制读库时走缓存加载链路
            TieredCacheLoaderBridge().apply {
                getState().filter = CacheSourceStage(CacheSource6(config), null)
                getState().stageContinuation = CacheFetcherStage(createFetcher(), null)
            }
        } else {
            DefaultStateHolder()
                .apply {
                    val t = IMChatListApi.getApi().getCacheConfig().isCacheReady()
                    val d = isLocalLoader()
                    StringBuilderPool.release(
                        StringBuilderPool.obtain().append("use RecentLoader, cacheReady: ").append(t)
                            .append(", forceLoadFromDatabase: ").append(d)
                    )
                    // This path wires three stages, adding a conversation loader as
                    // recentContinuation, where the cache path wires two.
                    getState().filter = ConversationSourceStage(ConversationDataSource2(config), null)
                    getState().recentContinuation = ConversationLoaderStage(ConversationLoader(config), null)
                    getState().stageContinuation = RecentFetcherStage(createFetcher(), null)
                }
        }
        loaderHandle = stateHolder.getPrimaryLoader()
    }

    open fun isLocalLoader() = this is LocalLoader

    override fun onRefresh() {
        StringBuilderPool.release(
            StringBuilderPool.obtain().append("refresh start, ts: ").append(SystemClock.elapsedRealtime())
        )
        // A refresh arriving mid-load is ignored instead of resetting the loader.
        if (!getLoader().isLoading) {
            getLoader().reset()
        }
    }

    override fun onResult(contacts: List<IMContact>, hasMoreData: Boolean) {
        StringBuilderPool.release(StringBuilderPool.obtain().append("onLoadSuccess start: ").append(contacts.size))
        // An exception while replacing the list is caught, so the listener is still notified with
        // the incoming list.
        try {
            loadedContacts.clear()
            loadedContacts.addAll(contacts)
        } catch (e: Exception) {
        }
        loadedContacts.size
        listener?.onResult(contacts, hasMoreData)
    }

    final override fun onAppendResult(contacts: List<IMContact>, hasMoreData: Boolean) {
        // Appends without clearing, so data() returns earlier pages followed by this one.
        loadedContacts.addAll(contacts)
        listener?.onAppendResult(contacts, hasMoreData)
    }

    override fun onError3(throwable: Throwable) {
        listener?.onError3(throwable)
    }

    final override fun onAppendError(throwable: Throwable) {
        listener?.onAppendError(throwable)
    }

    /**
     * Empty hooks here and below; they are not final, so subclasses may override them.
     */
    override fun onUidRemoved(uid: String) {
    }

    override fun onExtraChanged(key: String, value: String) {
    }

    override fun onRelease() {
    }

    final override fun clearListener() {
        // Later results are still stored but no longer forwarded.
        listener = null
    }

    /**
     * Returns a fresh copy so callers cannot change the stored list.
     */
    final override fun data(): List<IMContact> = loadedContacts.toMutableList()

    final override fun hasMoreData(): Boolean = getLoader().hasMore()

}
