/*
 * Reads and writes per-account offline video records through a lazily built DAO, and turns stored
 * proto structs into Aweme feed models. Most read methods follow one path: get the DAO, take the
 * current secUserId from the account service, get a retention window from getCacheWindow, read
 * OfflineModeManager.nowMillis, and pass these to one DAO query. With no logged-in account they
 * return an empty list, 0 or null without querying. getCacheWindow keeps its result in
 * cachedSecUserId and cachedWindow, so the window is recomputed only when the account changes.
 * saveFeedItems is the write path: it stores the first count items of a fetched feed for the
 * current account.
 */
package app.ui

import com.ss.android.ugc.aweme.IAccountUserService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.FeedItemList
import com.ss.android.ugc.aweme.feed.model.offlineVideoInfo
import com.ss.android.ugc.aweme.feed.model.offlinevideo.OfflineVideoInfo
import com.ss.android.ugc.tiktok.ConvertHelper

/**
 * 离线视频管理器
 */
object OfflineVideoManager {

    /**
     * SYNCHRONIZED mode runs OfflineVideoDaoInitializer at most once, even when several threads
     * call getDao at the same time.
     */
    val offlineDao: Lazy<OfflineVideoDao> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, OfflineVideoDaoInitializer())

        /**
         * Holds the secUserId that cachedWindow was computed for; getCacheWindow compares it with
         * the current account on each call.
         */
        @Volatile var cachedSecUserId: String = ""
        /**
         * 172,800,000 ms is 48 hours; it is returned until a window has been computed for a
         * logged-in account.
         */
        var cachedWindow: Long = 172_800_000L  // 48h default

        /**
         * Returns the query window in milliseconds, reading preferences only when the current
         * account differs from the cached one.
         */
        fun getCacheWindow(): Long {
            if (cachedSecUserId == accountService.curSecUserId) return cachedWindow
            // With no current account, the last cached window is returned and the cache is left
            // unchanged.
            val secUserId = accountService.curSecUserId ?: return cachedWindow
            cachedSecUserId = secUserId
            val sp = OfflineModeSettings.prefs()
            // A missing key falls back to the current wall-clock time, so the gap measured against
            // nowMillis is near zero when both clocks agree, and the 48-hour window is chosen.
            val lastEnterOfflineDetail = sp.getLong("key_last_enter_offline_detail_timestamp", System.currentTimeMillis())
            // Example: a last entry 3 days ago gives a gap of 259,200,000 ms, which is above
            // 172,800,000, so the 90-day window is used. An entry 1 day ago gives 86,400,000 ms,
            // which keeps the 48-hour window.
            val window = if (OfflineModeManager.nowMillis - lastEnterOfflineDetail > 172_800_000L) {
                7_776_000_000L  // 90 days
            } else {
                172_800_000L
            }
            cachedWindow = window
            return window
        }
    /**
     * The service is fetched once, when the object is initialised; the current account is read
     * from it on every call.
     */
    val accountService: IAccountUserService = AccountServiceProvider.userService()

    fun getAllOfflineVideos(): List<*> {
        val dao = getDao()

        val secUserId = accountService.curSecUserId ?: return emptyList<Any>()
        val window = getCacheWindow()
        val now = OfflineModeManager.nowMillis

        return dao.findAllScores(window, now, secUserId)
    }

    fun getOfflineVideoCount(): Int {
        val dao = getDao()
        val secUserId = accountService.curSecUserId ?: return 0
        val window = getCacheWindow()
        val now = OfflineModeManager.nowMillis
        return dao.countScores(window, now, secUserId)
    }

    fun getDao(): OfflineVideoDao = offlineDao.value

    suspend fun getOfflineVideoFlow(): List<*> {
        val dao = getDao()
        val secUserId = accountService.curSecUserId ?: return emptyList<Any>()
        val window = getCacheWindow()
        val now = OfflineModeManager.nowMillis
        // flowScores receives now before window, which is the reverse of the order used in the
        // other queries.
        return dao.flowScores(now, window, secUserId)
    }

    suspend fun getOfflineAwemes(): List<Aweme> {
        val dao = getDao()
        val secUserId = accountService.curSecUserId ?: return emptyList()
        val window = getCacheWindow()
        val now = OfflineModeManager.nowMillis
        // toAweme never returns null, so mapNotNull drops nothing here; a conversion exception
        // ends the whole call.
        return dao.findScores(window, now, secUserId).mapNotNull { toAweme(it) }
    }

    suspend fun getOfflineVideoTotal(): Int {
        val dao = getDao()
        val secUserId = accountService.curSecUserId ?: return 0
        val window = getCacheWindow()
        val now = OfflineModeManager.nowMillis
        return dao.countTotal(window, now, secUserId)
    }

    suspend fun getOfflineAwemeItems(): List<Aweme> {
        val dao = getDao()
        val secUserId = accountService.curSecUserId ?: return emptyList()
        val window = getCacheWindow()
        val now = OfflineModeManager.nowMillis
        return dao.findItems(window, now, secUserId).mapNotNull { toAweme(it) }
    }

    suspend fun getOfflineItemTotal(): Int {
        val dao = getDao()
        val secUserId = accountService.curSecUserId ?: return 0
        val window = getCacheWindow()
        val now = OfflineModeManager.nowMillis
        return dao.countItems(window, now, secUserId)
    }

    fun getOfflineItemList(): List<*> {
        val dao = getDao()
        val secUserId = accountService.curSecUserId ?: return emptyList<Any>()
        val window = getCacheWindow()
        val now = OfflineModeManager.nowMillis
        return dao.findItemList(window, now, secUserId)
    }

        fun getOfflineAwemeList(): List<Aweme> {
        val dao = getDao()
        val secUserId = accountService.curSecUserId ?: return emptyList()
        val window = getCacheWindow()
        val now = OfflineModeManager.nowMillis
        return dao.findAwemeScores(window, now, secUserId).mapNotNull { toAweme(it) }
    }

        suspend fun getOfflineItemFlow(): List<*> {
        val dao = getDao()
        val secUserId = accountService.curSecUserId ?: return emptyList<Any>()
        val window = getCacheWindow()
        val now = OfflineModeManager.nowMillis
        return dao.flowItems(window, now, secUserId)
    }

        suspend fun getOfflineItemCount(): Int {
        val dao = getDao()
        val secUserId = accountService.curSecUserId ?: return 0
        val window = getCacheWindow()
        val now = OfflineModeManager.nowMillis
        return dao.countItemsAll(window, now, secUserId)
    }

        /**
         * offset is passed to the DAO unchanged.
         */
        suspend fun getOfflineItemsAt(offset: Int): List<*> {
        val dao = getDao()
        val secUserId = accountService.curSecUserId ?: return emptyList<Any>()
        val window = getCacheWindow()
        val now = OfflineModeManager.nowMillis
        return dao.findItemsFrom(offset, window, now, secUserId)
    }

        // 任一条目转换失败或缺少 aid 时整体返回 null
        suspend fun getOfflineCacheItems(offset: Int): List<FeedCacheItem>? {
        val dao = getDao()
        val secUserId = accountService.curSecUserId ?: return null
        val window = getCacheWindow()
        val now = OfflineModeManager.nowMillis
        return dao.findItemsPage(offset, window, now, secUserId).map { item ->
            val aweme = try {
                toAweme(item)
            } catch (e: Exception) {
                // map is inline, so this return leaves getOfflineCacheItems itself and discards
                // any items already built.
                return null
            }
            val aid = aweme.aid ?: return null
            // Each cache item holds the window from the latest getCacheWindow call, the record's
            // saveTime, the converted Aweme and the raw record.
            FeedCacheItem(FeedCacheSource.OFFLINE_MODE, aid, null, aweme, "offline_mode", getCacheWindow(), item.saveTime, item)
        }
    }

        fun getOfflineAweme(id: String?): Aweme? {
        val dao = getDao()
        val secUserId = accountService.curSecUserId ?: return null
        val cacheWindow = getCacheWindow()
        val now = OfflineModeManager.nowMillis
        // id may be null and is passed to the DAO as is.
        val item = dao.findItemById(cacheWindow, now, secUserId, id)
        var aweme: Aweme? = null
        if (item != null) {
            try {
                aweme = toAweme(item)
            } catch (e: Exception) {
                // 转换失败时返回 null
            }
        }
        return aweme
    }

        fun getOfflineAwemesByIds(ids: List<String>): List<Aweme> {
        val dao = getDao()
        val secUserId = accountService.curSecUserId ?: return emptyList()
        val cacheWindow = getCacheWindow()
        val now = OfflineModeManager.nowMillis
        return dao.findItemsByIds(cacheWindow, now, secUserId, ids).mapNotNull { toAweme(it) }
    }

        /**
         * Converts the stored awemeStruct and attaches OfflineVideoInfo(true) when the result has
         * no offline info. Existing info is kept, and conversion exceptions reach the caller.
         */
        fun toAweme(item: AwemeScore): Aweme {
        val result = ConvertHelper.`com$ss$ugc$tiktok$proto$AwemeStructV2$$com$ss$android$ugc$aweme$feed$model$Aweme`(item.awemeStruct, null)
        if (result.offlineVideoInfo == null) {
            result.offlineVideoInfo = OfflineVideoInfo(true)
        }
        return result
    }

    suspend fun getOfflineCountSince(sinceId: String): Int {
        val dao = getDao()
        val secUserId = accountService.curSecUserId ?: return 0
        // This query uses System.currentTimeMillis and no cache window, unlike the other reads.
        return dao.countSince(System.currentTimeMillis(), secUserId, sinceId)
    }

    suspend fun getOfflineAwemeRange(after: Int, before: Int): List<Aweme> {
        val dao = getDao()
        val secUserId = accountService.curSecUserId ?: return emptyList()
        val window = getCacheWindow()
        val now = OfflineModeManager.nowMillis
        return dao.findRange(after, window, now, before, secUserId).mapNotNull { toAweme(it) }
    }

        suspend fun getOfflineAwemeRangeSafe(after: Int, before: Int): List<Aweme> {
        val dao = getDao()
        val secUserId = accountService.curSecUserId ?: return emptyList()
        val window = getCacheWindow()
        val now = OfflineModeManager.nowMillis
        // Unlike toAweme, this conversion skips only the items that fail and leaves
        // offlineVideoInfo as the converter set it.
        return dao.findRangeAlt(after, window, now, before, secUserId).mapNotNull {
            try {
                ConvertHelper.`com$ss$ugc$tiktok$proto$AwemeStructV2$$com$ss$android$ugc$aweme$feed$model$Aweme`(it.awemeStruct, null)
            } catch (e: Exception) {
                null
            }
        }
    }

        suspend fun getOfflineAwemeRangeAlt(after: Int, before: Int): List<Aweme> {
        val dao = getDao()
        val secUserId = accountService.curSecUserId ?: return emptyList()
        val window = getCacheWindow()
        val now = OfflineModeManager.nowMillis
        return dao.findRangeAlt2(after, window, now, before, secUserId).mapNotNull {
            try {
                ConvertHelper.`com$ss$ugc$tiktok$proto$AwemeStructV2$$com$ss$android$ugc$aweme$feed$model$Aweme`(it.awemeStruct, null)
            } catch (e: Exception) {
                null
            }
        }
    }

        suspend fun saveFeedItems(secUserId: String, feedItemList: FeedItemList, count: Int): List<*> {
        val currentSecUserId = accountService.curSecUserId
        // Saves are ignored when no one is logged in or when secUserId belongs to another account.
        if (currentSecUserId == null || secUserId != currentSecUserId) {
            return emptyList<Any>()
        }

        val now = System.currentTimeMillis()
        val size = feedItemList.size()
        // count must be between 1 and size. With size 10, a count of 12 or 0 returns an empty list
        // and writes nothing.
        if (count > size || count <= 0) {
            return emptyList<Any>()
        }

        val awemeList = feedItemList.pbData.aweme_list

        // Every record from one call gets the same save time, now, and takes aweme_id from its
        // struct.
        val scores = awemeList.subList(0, count).map {
            AwemeScore(secUserId, now, it, it.aweme_id, false, false, Long.MAX_VALUE, "", 0.0f)
        }

        // The config flag picks between replaceAll and insertAll, and the DAO's result is returned
        // as it is.
        return if (OfflineStorageConfig.replaceOnSave.value as Boolean) {
            getDao().replaceAll(scores)
        } else {
            getDao().insertAll(scores)
        }
    }
}
