/*
 * Acts as the entry point for read receipts. It lazily builds the data cache and a listener that
 * holds the fetcher. Single and batch fetches go either straight to the fetcher or through a
 * coroutine emitter. Subscription jobs are tracked per owner in GiftStateHolder.cache, and each
 * owner or waiter keeps at most one job because subscribe and schedule cancel the previous one
 * first. Lookups check the cache's per-conversation index map before falling back to the stored
 * entry.
 */
package app.ui

import kotlin.jvm.internal.AwS590S0100000_28

internal class ReadReceiptRepository(
    private val host: SugarContext
) : RetryQueue {

    private val cacheLazy = LazyFactory2.create(cacheFactory(this))

    fun getCache(): ReadReceiptDataCache = cacheLazy.value

    private val listenerLazy = LazyFactory2.create(listenerFactory(this))

    override fun getEntry(s: String): ReadReceiptData? {
        return getCache().getEntry(s)
    }

    override fun fetch(fromKey: String, from: String, forceFetch: Boolean) {
        // Calls made while logged out are dropped silently, and nothing is queued for later.
        if (!host.isLogin) return

        val dataSource = listenerLazy.value.lazyFetcher.value as ReadReceiptFetcher
        // Forced fetches call the fetcher directly. Otherwise a FetchEmitter is launched on the
        // main scope to emit into the fetch flow.
        if (forceFetch) {
            dataSource.fetch(Pair(fromKey, from))
        } else {
            val launchType = 3
            val collector = FetchEmitter(dataSource, fromKey, from, false)
            CoroutineLauncher6.launch(
                MainScopeHolder.getScope(),
                null,
                null,
                collector,
                launchType
            )
        }
    }

    override fun batchFetch(from: String, list: List<String>, forceFetch: Boolean) {
        if (!host.isLogin) return

        val dataSource = listenerLazy.value.lazyFetcher.value as ReadReceiptFetcher
        if (forceFetch) {
            dataSource.batchFetch(Pair(list, from))
        } else {
            val launchType = 3
            val collector = BatchFetchEmitter(dataSource, list, from, false)
            CoroutineLauncher6.launch(
                MainScopeHolder.getScope(),
                null,
                null,
                collector,
                launchType
            )
        }
    }

    override fun subscribe(
        key: RequestKey,
        lifecycleOwner: Any,
    ) {
        // Any earlier job for this owner is cancelled first, so repeated subscribes never leave
        // two jobs running.
        remove6(lifecycleOwner)
        val mode = 
            ioDispatcher()
        val launchType = 2
        val job = CoroutineLauncher6.launch(MainScopeHolder.getScope(), mode, null, ReadReceiptSubscribeAllContinuation2(key, null), launchType)
        GiftStateHolder.cache[lifecycleOwner] = job
    }

    override fun schedule(
        waiter: Any,
        conversationId: String,
        action: AwS590S0100000_28,
    ) {
        remove6(waiter)
        val dispatcher = 
            ioDispatcher()
        val launchType = 2
        val job = CoroutineLauncher6.launch(
            MainScopeHolder.getScope(),
            dispatcher,
            null,
            ReadReceiptSubscribeContinuation2(conversationId, null, action),
            launchType
        )
        GiftStateHolder.cache[waiter] = job
    }

    override fun remove6(waiter: Any) {
        GiftStateHolder.cache[waiter]?.cancel()
        GiftStateHolder.cache.remove(waiter)
    }

    override fun runLocked(listener: () -> Unit) {
        getCache().listeners.add(listener)
    }

    override fun runWhenIdle(listener: () -> Unit) {
        getCache().listeners.remove(listener)
    }

    override fun getInsertionTime(messageId: Long, conversationId: String): Long? {
        val cache = getCache()
        // The first source is the index recorded under this key for the conversation. If that is
        // absent, an entry whose readers contain the id yields the entry's readIndex; otherwise
        // the result is null.
        var pos: Long? = cache.readIndexes.value[conversationId]?.get(messageId)
        if (pos != null) return pos
        val entry = getEntry(conversationId)
        if (entry?.readers?.contains(messageId) == true) {
            return entry.readIndex
        }
        return null
    }

    /**
     * Clears the entries and the job map but leaves readIndexes untouched, then cancels the main
     * scope's child coroutines.
     */
    override fun clear() {
        getCache().entries.value.clear()
        GiftStateHolder.cache.clear()
        JobCanceller2.cancelChildren(MainScopeHolder.getScope().coroutineContext)
    }
}
