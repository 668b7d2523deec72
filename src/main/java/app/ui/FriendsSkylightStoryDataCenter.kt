/*
 * Loads the friends story list from disk into memory, choosing between a layered disk cache and a
 * legacy key-value store by a config flag. loadCache is the entry point. When the flag is on, it
 * delegates to initLayeredDiskCache, which reads either page by page or in full. Otherwise it
 * reads a JSON list and an extra record from the Keva repo, checking the user and the record's age
 * before it deserializes. Successful reads end by setting cacheData, and a paged read may also
 * keep its reader open in pagedReader.
 */
package app.ui

import com.bytedance.keva.Keva
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.base.util.FriendsStoryCacheData
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.service.ISkylightMafService

class FriendsSkylightStoryDataCenter {
    val scope = CoroutineScopeFactory2.create(
        CoroutineContexts.plus(
            JobFactory.create(),
            CoroutineDispatchers.defaultDispatcher
        )
    )

    @Volatile var job: TaskHandle? = null
    @Volatile var lastUid: String? = null
    @Volatile var isCacheReady = false
    /**
     * Replaced by each successful read and nulled by clearCache; after a paged read it holds only
     * the first page.
     */
    @Volatile var cacheData: FriendsStoryCacheData? = null
    /**
     * Set only when the first page did not reach totalCount, so the reader stays open for later
     * pages.
     */
    @Volatile var pagedReader: PagedSnapshotReader<DiffItem2>? = null
    @Volatile var pagedItemCount = 0
    /**
     * -1 when the legacy cache was wiped for a user mismatch or expiry, 1 when it passed both
     * checks; the layered path never changes it.
     */
    var cacheStatus = 0

    suspend fun loadCache() {
        if (SkylightCacheConfigs.getConfig().isEnabled) {
            // 分层磁盘缓存
            initLayeredDiskCache()
            return
        }

        val startTime = System.currentTimeMillis()
        val sp = Keva.getRepo(SP_NAME)
        // With a missing or unparsable extra record, extra is null and the legacy load does
        // nothing, without clearing the stored data.
        val extra = try {
            GsonHolder3.get()
                .fromJson(sp.getString(KEY_EXTRA, ""), CacheExtra::class.java)
        } catch (e: Throwable) {
            null
        }
        if (extra != null) {
            // A null current uid also differs from any stored id, so that cache is wiped too.
            if (extra.userId != currentUid()) {
                clearCache()
                cacheStatus = -1
                return
            }
            val now = System.currentTimeMillis()
            val deltaTime = now - extra.timestamp
            // Keeps only records written within the last 86,400,000 ms; for example, an age of 25
            // hours (90,000,000 ms) is cleared, and so is a timestamp in the future.
            if (deltaTime < 0 || deltaTime > 1000 * 60 * 60 * 24) {
                clearCache()
                cacheStatus = -1
                return
            }
            // Set before parsing, so a later parse failure still leaves status 1 with cacheData
            // unchanged.
            cacheStatus = 1
            val readCacheStartTime = System.currentTimeMillis()
            val json = sp.getString(KEY_DATA, "")
            val readCacheEndTime = System.currentTimeMillis()
            // Any parse or cast failure in this block is swallowed, so no data is set and no
            // metrics are reported.
            try {
                val keyRead = readCacheEndTime - readCacheStartTime
                val deserializeStartTime = System.currentTimeMillis()
                val type = object : TypeToken<List<StorySkylightItem>>() {}.type
                val skylightMafService = pluggableSpi(ISkylightMafService::class.java)
                // Ad filtering applies only when the service exists and isEnabled(0) returns true.
                val adRealSwitch = skylightMafService != null && skylightMafService.isEnabled(0)
                // Drops items whose itemKey hash throws or equals -1, then drops items whose user
                // the service says to filter.
                val items = (GsonHolder3.get().fromJsonType(json, type) as Iterable<Any?>)
                    .map { it as StorySkylightItem }
                    .filter {
                        (try { it.itemKey.hashCode() } catch (e: Throwable) { -1 }) != -1
                    }
                    .filter {
                        !adRealSwitch || skylightMafService == null || !skylightMafService.shouldFilter(it.user)
                    }
                val deserialize = System.currentTimeMillis() - deserializeStartTime
                cacheData = FriendsStoryCacheData(items, extra)
                val totalTime = System.currentTimeMillis() - startTime
                reportReadCacheMetrics(
                    items.size,
                    keyRead,
                    deserialize,
                    totalTime
                )
            } catch (e: Throwable) {
            }
        }
    }

    suspend fun initLayeredDiskCache() {
        Logger3.i(TAG, "initLayeredDiskCache")
        val startTime = System.currentTimeMillis()
        // With no layered cache from the provider, the method returns and leaves existing data
        // untouched.
        val layeredCache = FeedServiceProvider.instance.skylightLayoutProvider.getLayeredCache(0)
            ?: run {
                Logger3.i(TAG, "initLayeredDiskCache: layeredDiskCache is null")
                return
            }
        // pagedReadPageCount>0 时走分页加载，否则一次性全量读取。
        val pageCount = SkylightCacheConfigs.getConfig().pagedReadPageCount
        if (pageCount > 0) {
            initLayeredDiskCachePaged(layeredCache, pageCount)
        } else {
            initLayeredDiskCacheFull(layeredCache)
        }
        Logger3.i(TAG, "initLayeredDiskCache: cost=${System.currentTimeMillis() - startTime}ms, data size=${cacheData?.powerItems?.size}")
    }

    /**
     * 分页初次加载：只读首页，不做去重/广告过滤/uid 校验；首页未读完全部数据时保留 reader。
     */
    suspend fun initLayeredDiskCachePaged(
        layeredCache: StoryDataCenterSource,
        pageCount: Int
    ) {
        Logger3.i(TAG, "initLayeredDiskCachePaged: pageCount=$pageCount")
        // A failed or null open ends the paged load before anything is read.
        val reader = try {
            layeredCache.openPagedRead()
        } catch (e: Throwable) {
            Logger3.e(TAG, "initLayeredDiskCachePaged: openPagedRead error", e)
            null
        } ?: return
        // A failed first fetch counts as empty, which closes the reader below and leaves cacheData
        // untouched.
        val firstChunk = try {
            reader.fetchPage(0, pageCount)
        } catch (e: Throwable) {
            Logger3.e(TAG, "initLayeredDiskCachePaged: readChunk(0) error", e)
            null
        }
        if (firstChunk.isNullOrEmpty()) {
            Logger3.i(TAG, "initLayeredDiskCachePaged: firstChunk is empty, abort")
            try { reader.closeRead() } catch (e: Throwable) { }
            return
        }
        pagedItemCount = firstChunk.size
        cacheData = FriendsStoryCacheData(
            firstChunk,
            CacheExtra(reader.meta.updateAt, reader.meta.userId)
        )
        // Example: a first chunk of 20 with totalCount 50 keeps the reader, while a chunk of 15
        // with totalCount 15 closes it.
        val isFirstChunkLast = firstChunk.size >= reader.totalCount()
        Logger3.i(TAG, "initLayeredDiskCachePaged: firstChunk.size=${firstChunk.size}, totalCount=${reader.totalCount()}, isFirstChunkLast=$isFirstChunkLast")
        if (isFirstChunkLast) {
            try { reader.closeRead() } catch (e: Throwable) { }
        } else {
            pagedReader = reader
        }
    }

    /** 全量路径（pagedReadPageCount<=0）：一次性读出全部 items。 */
    suspend fun initLayeredDiskCacheFull(layeredCache: StoryDataCenterSource) {
        // A read error is logged and treated like a null snapshot, so cacheData keeps its previous
        // value.
        val snapshot = try {
            layeredCache.createLayeredCache()
        } catch (e: Throwable) {
            Logger3.e(TAG, "initLayeredDiskCacheFull: read disk cache error", e)
            null
        }
        if (snapshot != null) {
            val extra = CacheExtra(
                snapshot.meta.updateAt,
                snapshot.meta.userId
            )
            cacheData = FriendsStoryCacheData(snapshot.items, extra)
        }
    }

    /**
     * Erases both legacy keys; pagedReader and the layered cache are left untouched.
     */
    fun clearCache() {
        cacheData = null
        val sp = Keva.getRepo(SP_NAME)
        sp.erase(KEY_DATA)
        sp.erase(KEY_EXTRA)
    }

    companion object {
        private const val TAG = "FriendsSkylightStoryDataCenter"
        private const val SP_NAME = "friendsV3_skylight_story_cache"
        private const val KEY_DATA = "cache_key_friendsV3_story_list_data"
        private const val KEY_EXTRA = "cache_key_friendsV3_story_list_extra_data"
        private const val EVENT_READ_CACHE = "friends_v3_legacy_read_cache"

        @JvmStatic
        fun currentUid(): String? {
            return UserUtils.currentUser()?.uid
        }

        @JvmStatic
        fun reportReadCacheMetrics(
            itemCount: Int,
            keyReadDuration: Long,
            deserializeDuration: Long,
            totalDuration: Long
        ) {
            // Durations are in milliseconds and are sent as strings along with the item count.
            FriendsStoryTracker.trackEventAll(
                EVENT_READ_CACHE,
                mapOf(
                    "keva_duration_ms" to keyReadDuration.toString(),
                    "deserialize_duration_ms" to deserializeDuration.toString(),
                    "total_duration_ms" to totalDuration.toString(),
                    "item_count" to itemCount.toString()
                )
            )
        }
    }
}
