/*
 * Builds the GoldenHouse cache pool from metadata strings stored in keva. Entries are parsed,
 * passed through the filter chain, and their Aweme files are loaded through AwemeFileCache. The
 * first entry whose file loads goes into the pool before loadInBatches returns, and the remaining
 * entries load on an IO coroutine and are added later. remainingCount and deleteCounts are filled
 * during filtering and read by reportStatus. reportStatus runs after the rest load and the persist
 * step finish, or at once when no entry loads.
 */
package app.ui

import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.feed.ghouse.CacheEntry
import com.ss.android.ugc.aweme.feed.ghouse.cache.GCacheItemMeta
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * GoldenHouse 缓存加载器
 * 从持久化的元数据列表构建缓存池：过滤、按文件加载数据、上报缓存状态。
 */
class GHouseCacheLoader(
    private val cachePool: GHouseCachePool,
    config: CacheConfig7,
    private val fileCache: AwemeFileCache,
    private val listener: CacheLoadListener?
) {
    /**
     * Starts at the number of parsed metadata entries, and each filter then subtracts the entries
     * it removed.
     */
    private var remainingCount = 0
    /** 已删除条目按 tag 累计：tag -> 删除条数 */
    private val deleteCounts = mutableMapOf<String, Int>()

    private val exceptionHandler = lazy { LoaderExceptionHandler2(ExceptionHandlerKey) }
    private val ioScope = lazy { CoroutineScope(SupervisorJob() + IoDispatcher.instance) }

    fun reportStatus() {
        // The per-tag delete counts are sent as one JSON string. For example, {"expired":2} gives
        // a total of 2.
        val reasonList = JsonObject()
        val totalDeleted = deleteCounts.values.sum()
        deleteCounts.forEach { (tag, count) -> reasonList.addProperty(tag, count) }
        EventReporter.onEvent(
            "cache_feed_status_check",
            mapOf(
                "max_cache_cnt" to CacheCapacitySettings.get().capacity,
                "cache_type" to 2,
                "remaining_cache_cnt" to remainingCount,
                "delete_cache_cnt" to totalDeleted,
                "delete_cache_reason" to reasonList.toString()
            )
        )
        GoldenHouseCache.LOGGER.post(
            LogAllCacheLoaded(this)
        )
        listener?.onReportFinished()
    }


    // -------------------------------------------------------------------------
    // 过滤链（见 [CacheEntryFilter]）
    // -------------------------------------------------------------------------
    private val filters: MutableList<CacheEntryFilter> = ArrayList()

    /**
     * 分批加载：先加载第一条可用缓存并写入缓存池，其余条目在后台加载后再写入。
     */
    suspend fun loadInBatches(): GHouseCachePool {
        val startTime = System.currentTimeMillis()
        // 1. 从持久化读取并解析原始元数据列表，解析失败的条目丢弃
        val metaArray = CacheMetaStore.keva.value.getStringArray(CacheMetaStore.getMetaArrayPath(), emptyArray())
        val originalMetaList: List<GCacheItemMeta> = metaArray?.let { array ->
            val gson = GsonHelper2.getJsonParseGson()
            // A malformed JSON string is dropped instead of failing the whole load.
            array.mapNotNull { jsonItem ->
                runCatching { gson.fromJson(jsonItem, GCacheItemMeta::class.java) }.getOrNull()
            }
        } ?: emptyList()
        val items = originalMetaList.map { meta -> MetaCacheEntry(meta = meta) }
        GoldenHouseCache.LOGGER.post(
            LogOriginMetaSize(originalMetaList)
        )
        remainingCount = items.size

        // 2. 依次应用过滤器，并累计各过滤器删除的条数
        var filteredItems: List<CacheEntry> = items
        // With no parsed entries, the filters are skipped and filteredItems stays empty.
        val shouldApplyFilters = items.isNotEmpty()
        if (shouldApplyFilters) {
            for (filter in filters) {
                filteredItems = applyFilter(filter, filteredItems)
            }
        }

        // 4. 异步处理过滤后的条目，结果在全部加载完成后交给 listener
        val deferred = ioScope.value.async {
            // This starts in parallel with the first-item load. Its result is awaited only on the
            // path where some item loaded.
            persistFilterItems(items = filteredItems)
        }
        GoldenHouseCache.LOGGER.post(
            LogAfterFirstVerify(filteredItems)
        )

        // 5. 首批加载：从文件系统获取第一个可用缓存项
        CacheTimestamps.loadStartTime = System.currentTimeMillis()

        // Only MetaCacheEntry items have an aid to load, so any other entry kind a filter returns
        // is ignored here.
        val dataList = filteredItems.filterIsInstance<MetaCacheEntry>()
        var firstLoadedItemIndex = -1
        // Files are tried one by one until the first one loads. For example, if the files for
        // entries 0 and 1 fail and entry 2 loads, the index is 2.
        for (i in dataList.indices) {
            val aid = dataList[i].meta.aid
            val awemeStructV2 = fileCache.loadAweme(aid)
            if (awemeStructV2 != null) {
                dataList[i].value = awemeStructV2
                firstLoadedItemIndex = i
                break
            }
        }

        CacheTimestamps.loadEndTime = System.currentTimeMillis()
        val firstLoadedItem = dataList.getOrNull(firstLoadedItemIndex)

        // 6. 将首个可用条目写入缓存池
        if (firstLoadedItem == null) {
            // 没有可用缓存时直接上报状态
            ioScope.value.launch(IoDispatcher.instance) {
                reportStatus()
            }
            return cachePool
        }

        // The pool gets exactly one entry before the method returns, so callers can use the cache
        // without waiting for the rest.
        cachePool.loadEntries(listOf(firstLoadedItem))
        GoldenHouseCache.LOGGER.post(
            LogFirstCacheLoadCost(
                endTimeAnd = startTime
            )
        )
        // 7. 异步加载剩余缓存（跳过第一个已加载的）
        val secondBatchJob = ioScope.value.launch {
            val itemsToLoad = when {// 剩余项：dataList 中首项之后的条目
                firstLoadedItemIndex >= items.size - 1 -> emptyList()
                else -> dataList.subList(firstLoadedItemIndex + 1 , dataList.size)
            }
            // Entries whose files fail to load are dropped. Those that load get their value set in
            // place.
            val loadedItems: List<MetaCacheEntry> = itemsToLoad.mapNotNull { everyRemainItem ->
                val awemeStructV2 = fileCache.loadAweme(everyRemainItem.meta.aid)
                if (awemeStructV2 != null) {
                    return@mapNotNull everyRemainItem.apply {
                        value = awemeStructV2
                    }
                } else {
                    return@mapNotNull null
                }
            }

            if (loadedItems.isNotEmpty()) {
                cachePool.loadEntries(loadedItems)
            }
        }

        // 8. 等待剩余缓存加载与异步处理都完成后再上报
        ioScope.value.launch {
            // Reporting waits until the second batch has been added to the pool and the persist
            // result is ready.
            secondBatchJob.join()
            val filteredEntries = deferred.await()
            if (!filteredEntries.isNullOrEmpty()) {
                listener?.onEntriesLoaded(filteredEntries)
            }
            reportStatus()
        }

        return cachePool
    }

    private fun applyFilter(
        filter: CacheEntryFilter,
        list: List<CacheEntry>,
    ): List<CacheEntry> {
        // A filter reports what it removed under its tag. Counts from filters that share a tag are
        // added together.
        val result = filter.filter(list)
        val removedCount = result.removedCount
        if (removedCount > 0) {
            remainingCount -= removedCount
            deleteCounts[result.tag] = (deleteCounts[result.tag] ?: 0) + removedCount
        }
        return result.entries
    }
}
