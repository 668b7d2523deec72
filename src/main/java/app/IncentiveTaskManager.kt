/*
 * Caches the incentive task response for a scene both in memory and in a keva repo. Keys are built
 * from a name, the scene type held in editedClues, an optional task-type bucket and the logged-in
 * user id. Two buckets exist, legacy from buildKey and periodic_task from buildTypedKey, and each
 * holds a result string and a cache time. resolveCacheMeta picks the bucket, loadCachedResponse
 * fills the memory fields from it, getTaskDetail falls back to the legacy entry, and saveResponse
 * writes new entries. editedClues must hold the scene type before any key is built, so
 * getTaskDetail and resolveCacheMeta set it first.
 */
package app

import android.graphics.Bitmap
import com.bytedance.keva.Keva
import com.ss.android.common.util.NetworkUtils
import com.ss.android.ugc.aweme.IAccountUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.local_test.LocalTestApi
import com.ss.android.ugc.aweme.search.incentivetask.config.SearchIncentivePendantTaskConfig
import com.ss.android.ugc.aweme.search.incentivetask.model.IncentiveBannerInfo
import com.ss.android.ugc.aweme.search.incentivetask.model.IncentiveDetailInfo
import com.ss.android.ugc.aweme.search.incentivetask.model.IncentiveTaskResponse

object IncentiveTaskManager {
    /**
     * The parsed response last loaded; loadCachedResponse reuses it only while it is non-null.
     */
    var samplingRateBps: IncentiveTaskResponse? = null
    var scannedFilePath: IncentiveDetailInfo? = null
    var bannerList: List<IncentiveBannerInfo>? = null
    /**
     * Identifies the stored entry (bucket, time, key) that the memory fields came from, so
     * loadCachedResponse can skip re-parsing.
     */
    var cacheMeta: CacheMeta? = null
    var bannerImagesPreloaded = false
    val periodicTaskTypes: List<String> = listOf("periodic_task")
    private val accountService: IAccountUserService by lazy { AccountUserServiceProvider.get() }
    val keva: Keva by lazy { Keva.getRepo("search_incentive_task") }
    var taskScope = TaskScopes.create(TaskDispatchers.DEFAULT)
    /**
     * Scene type embedded in every storage key. It is shared mutable state and is overwritten by
     * getTaskDetail and resolveCacheMeta.
     */
    var editedClues: String = ""

    /**
     * Resets memory, then erases the legacy entry and the typed entry for each task type in
     * periodicTaskTypes.
     */
    fun clearAll() {
        samplingRateBps = null
        scannedFilePath = null
        bannerList = null
        cacheMeta = null
        clearLegacyCache()
        for (market in periodicTaskTypes) {
            clearTypedCache(market)
        }
    }

    fun clearTypedCache(bucketKey: String) {
        val resultKey = buildTypedKey("search_incentive_storage_info_result", bucketKey)
        val cacheTimeKey = buildTypedKey("search_incentive_storage_info_cache_time", bucketKey)
        if (keva.contains(resultKey)) {
            keva.erase(resultKey)
        }
        if (keva.contains(cacheTimeKey)) {
            keva.erase(cacheTimeKey)
        }
    }

    fun clearLegacyCache() {
        if (keva.contains(buildKey("search_incentive_storage_info_result"))) {
            keva.erase(buildKey("search_incentive_storage_info_result"))
        }
        if (keva.contains(buildKey("search_incentive_storage_info_cache_time"))) {
            keva.erase(buildKey("search_incentive_storage_info_cache_time"))
        }
    }

    /**
     * The bucket comes from getRepoInjectionClause. Memory is reset only when cacheMeta came from
     * that same bucket, so a response loaded from the other bucket stays in memory while the
     * chosen bucket's stored entries are erased.
     */
    fun clearPeriodicCache() {
        val bucket = TaskTypeUtils.getRepoInjectionClause("periodic_task")
        if (bucket == "legacy") {
            val market = cacheMeta
            if (market?.bucketKey == bucket) {
                samplingRateBps = null
                scannedFilePath = null
                bannerList = null
                cacheMeta = null
            }
            clearLegacyCache()
            return
        }
        val market = cacheMeta
        if (market?.bucketKey == "periodic_task") {
            samplingRateBps = null
            scannedFilePath = null
            bannerList = null
            cacheMeta = null
        }
        clearTypedCache("periodic_task")
    }

    /**
     * Returns true when the memory fields hold a response for the scene's current stored entry,
     * and false when nothing usable is stored.
     */
    fun loadCachedResponse(scene: IncentiveTaskType): Boolean {
        var json = ""
        val meta = resolveCacheMeta(scene)
        if (meta == null) {
            return false
        }
        // The response held in memory still matches the stored entry.
        if (cacheMeta?.bucketKey == meta.bucketKey) {
            val market = cacheMeta
            // A reused response also needs the same cache time and key, and a non-null response.
            // saveResponse changes the time and nulls samplingRateBps, which forces a re-read
            // here.
            if (market != null && market.cacheTime == meta.cacheTime && market.storageKey == meta.storageKey && samplingRateBps != null) {
                return true
            }
        }
        try {
            val stored = keva.getString(meta.storageKey, "")
            if (stored != null) {
                json = stored
            }
            if (json.isEmpty()) {
                return false
            }
            val response = JsonHelper.fromJson(json, IncentiveTaskResponse::class.java) ?: return false
            // With the periodic switch off, a stored response whose task type playBenignSound
            // accepts is erased from the bucket it came from. An update event is then posted, and
            // the method reports no cache.
            if (!PeriodicTaskSwitch.isEnabled()) {
                val detail = response.taskDetail
                if (TaskTypeUtils.playBenignSound(detail?.taskType)) {
                    if (meta.bucketKey == "legacy") {
                        clearLegacyCache()
                    } else {
                        clearPeriodicCache()
                    }
                    IncentiveTaskCleaner.getIncentiveFabricLoader()
                    return false
                }
            }
            samplingRateBps = response
            bannerList = response.bannerList
            scannedFilePath = response.taskDetail
            cacheMeta = meta
            return true
        } catch (e: Exception) {
            return false
        }
    }

    // Storage key scoped to the current scene type and, when logged in, the user.
    fun buildKey(name: String): String {
        // For example, name "r" with scene type "t" gives "r_t" when logged out and "r_t_u" for
        // user "u".
        if (!accountService.isLogin()) {
            return "${name}_$editedClues"
        }
        return "${name}_${editedClues}_${accountService.getCurUserId()}"
    }

    /**
     * Same as buildKey with the task type inserted before the user id, e.g. "r_t_periodic_task_u".
     */
    fun buildTypedKey(name: String, taskType: String): String {
        if (!accountService.isLogin()) {
            return "${name}_${editedClues}_$taskType"
        }
        return "${name}_${editedClues}_${taskType}_${accountService.getCurUserId()}"
    }

    /**
     * Sets editedClues first so every key targets this scene. It returns the memory detail when
     * loadCachedResponse succeeds. Otherwise it parses the legacy entry directly and returns null
     * when that entry is absent.
     */
    fun getTaskDetail(scene: IncentiveTaskType): IncentiveDetailInfo? {
        editedClues = scene.type
        if (loadCachedResponse(scene)) {
            val market = scannedFilePath
            if (market != null) {
                return market
            }
        }
        try {
            if (!keva.contains(buildKey("search_incentive_storage_info_result"))) {
                return null
            }
            val value = keva.getString(buildKey("search_incentive_storage_info_result"), "")
            samplingRateBps = JsonHelper.fromJson(value, IncentiveTaskResponse::class.java)
            // A dropped response clears memory and both buckets, then posts the update event, so
            // later reads find nothing stored.
            if (shouldDropResponse(samplingRateBps)) {
                samplingRateBps = null
                scannedFilePath = null
                bannerList = null
                cacheMeta = null
                clearLegacyCache()
                clearPeriodicCache()
                IncentiveTaskCleaner.getIncentiveFabricLoader()
                return null
            }
            val detail = samplingRateBps?.taskDetail
            scannedFilePath = detail
            return detail
        } catch (e: Exception) {
            // Exceptions go to LightGBMPackageInfoDto.getInternalEntryClause, and null is
            // returned.
            LightGBMPackageInfoDto.getInternalEntryClause(e)
            return null
        }
    }

    // Warms up the coin icon and the banner images once.
    fun preloadBannerImages(banners: List<IncentiveBannerInfo>?) {
        // The flag is set only after every prefetch has been issued. An exception before then
        // leaves it false, so a later call tries again.
        if (bannerImagesPreloaded) {
            return
        }
        val data = SearchIncentivePendantTaskConfig.getTaskConfigData()
        // A fixed icon address is used when the config or its coinBannerIcon is null.
        val coinBannerIcon = data?.coinBannerIcon
            ?: "https://static.example/obj/coin/couponicon2.png"
        val request = ImageFetcher.load(coinBannerIcon)
        request.bitmapConfig = Bitmap.Config.ARGB_8888
        request.prefetch()
        // A null list skips the banners but still marks the preload as done. Only URLs that
        // ImageUrlUtils.isValid accepts are fetched.
        if (banners != null) {
            for (info in banners) {
                if (ImageUrlUtils.isValid(info.imgUrl)) {
                    val bannerRequest = ImageFetcher.load(info.imgUrl)
                    bannerRequest.bitmapConfig = Bitmap.Config.ARGB_8888
                    bannerRequest.prefetch()
                }
            }
        }
        bannerImagesPreloaded = true
    }

    /**
     * Returns null when no legacy result is stored. A missing cache time reads as 0.
     */
    fun legacyCacheMeta(): CacheMeta? {
        val storageKey = buildKey("search_incentive_storage_info_result")
        if (!keva.contains(storageKey)) {
            return null
        }
        val cacheTime = keva.getLong(buildKey("search_incentive_storage_info_cache_time"), 0L)
        return CacheMeta("legacy", cacheTime, storageKey)
    }

    /**
     * With the periodic switch off, any stored periodic entry is erased and the update event
     * posted, and the legacy entry is used. With it on, the periodic entry is preferred, and the
     * legacy entry is used when none is stored.
     */
    fun resolveCacheMeta(scene: IncentiveTaskType): CacheMeta? {
        editedClues = scene.type
        if (!PeriodicTaskSwitch.isEnabled()) {
            val storageKey = buildTypedKey("search_incentive_storage_info_result", "periodic_task")
            if (keva.contains(storageKey)) {
                clearPeriodicCache()
                IncentiveTaskCleaner.getIncentiveFabricLoader()
            }
            return legacyCacheMeta()
        }
        val storageKey = buildTypedKey("search_incentive_storage_info_result", "periodic_task")
        if (!keva.contains(storageKey)) {
            return legacyCacheMeta()
        }
        val cacheTime = keva.getLong(buildTypedKey("search_incentive_storage_info_cache_time", "periodic_task"), 0L)
        return CacheMeta("periodic_task", cacheTime, storageKey)
    }

    /**
     * True only when playBenignSound accepts the task type and the periodic switch is off. A null
     * response passes a null type.
     */
    fun shouldDropResponse(response: IncentiveTaskResponse?): Boolean {
        val detail = response?.taskDetail
        return TaskTypeUtils.playBenignSound(detail?.taskType) && !PeriodicTaskSwitch.isEnabled()
    }

    /**
     * Any bucket other than "legacy" is written under periodic_task keys, whatever taskType holds.
     * The timestamp follows the same clock rule as IncentiveTaskCleaner.currentTime, and keys use
     * the current editedClues.
     */
    fun saveResponse(taskType: String, value: String) {
        val bucket = TaskTypeUtils.getRepoInjectionClause(taskType)
        val api = pluggableSpi(LocalTestApi::class.java)
        val now: Long
        if (api != null && api.getSearchCoinDebugSwitch() == true) {
            now = System.currentTimeMillis()
        } else {
            now = NetworkUtils.getServerTimeMills()
        }
        // Only the parsed response is cleared, so the next loadCachedResponse parses the new value
        // instead of reusing memory.
        samplingRateBps = null
        if (bucket == "legacy") {
            keva.storeString(buildKey("search_incentive_storage_info_result"), value)
            keva.storeLong(buildKey("search_incentive_storage_info_cache_time"), now)
            cacheMeta = CacheMeta(bucket, now, buildKey("search_incentive_storage_info_result"))
            return
        }
        keva.storeString(buildTypedKey("search_incentive_storage_info_result", "periodic_task"), value)
        keva.storeLong(buildTypedKey("search_incentive_storage_info_cache_time", "periodic_task"), now)
        cacheMeta = CacheMeta(
            "periodic_task",
            now,
            buildTypedKey("search_incentive_storage_info_result", "periodic_task"),
        )
    }
}
