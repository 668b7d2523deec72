package app.ui

import Y.ActionConsumer6
import com.ss.android.ugc.aweme.explore.data.ExploreAwemeList
import com.ss.android.ugc.aweme.explore.data.ExplorePostItem
import com.ss.android.ugc.aweme.feed.model.Aweme
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import kotlin.jvm.internal.AFwS200S0000000_22
import kotlin.jvm.internal.AFwS254S0000000_22

object ExploreCacheManager2 {
    @JvmField
    @Volatile
    var isFetching = false
    @JvmField
    val preloadCount = if (ExploreVideoPreloadHolder.config.enable) 6 else 1
    @JvmField
    val cacheMap: Lazy<HashMap<String, MutableList<ExplorePostItem>>> = lazy(
        LazyThreadSafetyMode.NONE,
        AFwS200S0000000_22.`get$arr$`(591) as () -> HashMap<String, MutableList<ExplorePostItem>>
    )
    @JvmField
    val pendingCallbacks = LinkedHashMap<String, ValueErrorCollector<Unit>>()

    @JvmStatic
    fun takeOrFetch(aweme: Aweme, requestTime: Long?): List<ExplorePostItem> {
        val cached = cacheMap.value[aweme.aid]
        if (cached != null) {
            ListUtils14.sortList(cached, AFwS254S0000000_22.`get$arr$`(785), true)
            if (!cached.isEmpty()) {
                // Hand out the cached items once and leave an empty slot behind
                cacheMap.value[aweme.aid] = ArrayList()
                return cached
            }
        }
        val pairs = Collections.singletonList(
            AwemeIdAndTypePair(aweme.aid, aweme.awemeType)
        )
        val validPairs = mutableListOf<AwemeIdAndTypePair>()
        for (pair in pairs) {
            if (pair.awemeType != 150) {
                validPairs.add(pair)
            }
        }
        if (!isFetching && !validPairs.isEmpty() && !FlagHolder402.isEnabled) {
            isFetching = true
            for (pair in validPairs) {
                pendingCallbacks[pair.awemeId] = CompletableDeferredFactory.create()
            }
            System.currentTimeMillis()
            ExploreFeedRepository.fetchFeed(validPairs, preloadCount, 1, requestTime)
                ?.subscribeOn(IoScheduler2.getScheduler())
                ?.observeOn(IoScheduler2.getScheduler())
                ?.subscribe(ExploreCacheCallback.consumer, ActionConsumer6(validPairs, 31))
        }
        return emptyList()
    }

    suspend fun awaitPending(key: String?): Boolean {
        if (key == null || key.isEmpty()) return false
        if (!isFetching) return true
        val pending = pendingCallbacks[key] as AwaitableResult? ?: return false
        pending.await()
        return true
    }

    @JvmStatic
    fun buildCacheEntry(aweme: Aweme, requestTime: Long?): ExploreListEntry {
        val result = ExploreAwemeList()
        val items = ArrayList<Any>()
        items.add(ExplorePostItem(aweme))
        items.addAll(takeOrFetch(aweme, requestTime))
        result.items = items
        result.hasMore = 1
        val entryData = ExploreListEntry()
        entryData.mData = result
        entryData.awemeId = aweme.aid
        entryData.pairs = Collections.singletonList(
            AwemeIdAndTypePair(aweme.aid, aweme.awemeType)
        )
        entryData.requestTime = requestTime
        return entryData
    }
}
