/*
 * Keeps an in-memory explore hot-cache list, guarded by a reentrant lock, and decides whether a
 * usable one exists by checking a JSON copy and a timestamp kept in preferences against count and
 * age limits from the weak-network config. hasValidHotCache fills cachedList on its first call.
 * Depending on a setting, it either holds the lock for the whole load or only around the read and
 * the write. clearHotCache empties the list, zeroes the stored timestamp and posts a clear event.
 * Separate IO coroutine scopes run the expiry job and two media download jobs, and a successful
 * account action drops the list and cancels all three.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.data.ExploreAwemeList
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.service.IExploreFeedDebugService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

object ExploreHotCacheManager : AccountActionListener {

    /**
     * Guards every read and write of cachedList in this object; being reentrant lets clearHotCache
     * take it again when called from inside the locked load branch of hasValidHotCache.
     */
    private val hotCacheLock = ReentrantLock()

    private val hotCacheState = DisposableBag()

    /**
     * Holds the JSON list under key_hot_cache_explore and a timestamp under
     * key_hot_cache_explore_ttl; hasValidHotCache reads both, while clearHotCache resets only the
     * timestamp.
     */
    private val hotCachePrefs = PreferencesFactory.create(BusinessScope.of("explore"), "explore_hot_cache")

    /**
     * Each scope is built on a SupervisorJob, so a failing child does not cancel the scope or its
     * sibling jobs; the scope is created on first use.
     */
    private val expiryScope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO) }

    private val downloadScope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO) }

    /**
     * Null means not loaded yet or cleared, and the next hasValidHotCache call then rebuilds it
     * from preferences.
     */
    @Volatile var cachedList: ExploreAwemeList? = null
    /**
     * The job handles are kept so startExpiryJob can skip a second run and onAccountResult can
     * cancel them.
     */
    var expiryJob: Job? = null
    var firstDownloadJob: Job? = null
    var secondDownloadJob: Job? = null
    /**
     * Hands the non-null aweme of each non-null item to AwemePreloader with high priority, but
     * only when the guard is not blocking and the experiment is on.
     */
    fun preloadAwemeList(list: ExploreAwemeList) {
        if (ExplorePreloadGuard.isBlocked()) return
        val enable = ImagePreloadExperiment.isEnable
        if (enable) {
            val items = list.items?.filterNotNull() ?: emptyList()
            val context = AppContextHolder.getContext()
            val awemes = items.mapNotNull { it.aweme }
            AwemePreloader.preload(context, ImagePriority.HIGH, awemes, false)
        }
    }

    /**
     * Splits the items into photo posts and the rest, and launches one download job per group on
     * downloadScope. Items with a null aweme fall into the second group. The guard is checked
     * again before the second launch, so it can stop that one alone.
     */
    fun startDownloadJobs(list: ExploreAwemeList) {
        val config = ExploreMediaDownloadConfigHolder.mediaDownloadConfigLazy.value
        if (!config.enable) return

        val exploreItems = (list.items ?: emptyList()).filterNotNull()
        val (photoExist, awemeExist) = exploreItems.partition { item ->
            val aweme = item.aweme
            aweme != null && AwemeMediaHelper.isPhotoPost(aweme)
        }

        if (!ExplorePreloadGuard.isBlocked()) {
            firstDownloadJob = downloadScope.launch(block = ExploreCacheInnerImageJob(photoExist))
        }

        if (!ExplorePreloadGuard.isBlocked()) {
            secondDownloadJob = downloadScope.launch(block = SecondListDownloadJob(awemeExist))
        }
    }

    /**
     * Allows one expiry job at a time: if the previous job is still active, it reports
     * job_still_active and returns, keeping the old job. The start time is taken here and passed
     * into FetchDataContinuation.
     */
    fun startExpiryJob() {
        if (!ExploreHotCacheGate.isEnabled()) return
        expiryJob?.takeIf { it.isActive }?.let {
            ExploreHotCacheReporter.reportCancel("job_still_active")
            return
        }
        val start = System.currentTimeMillis()
        expiryJob = expiryScope.launch(block = FetchDataContinuation(start))
    }

    /**
     * Returns true only when the gate is on and the resulting list holds at least validModelCnt
     * items; any shortfall clears the cache before returning false.
     */
    fun hasValidHotCache(): Boolean {
        if (!ExploreHotCacheGate.isEnabled()) return false
        var hotCache: ExploreAwemeList? = null
        when (HotCacheAsyncLoadSetting.enabled) {
            // Only the lookup holds the lock; the cache is loaded outside of it
            true -> {
                // If another thread has already loaded the list, it is reused without touching
                // preferences.
                val lockedCache = hotCacheLock.withLock { cachedList }
                if (lockedCache != null) {
                    hotCache = lockedCache
                } else {
                    try {
                        // validModelCnt serves both as the minimum count and as the size the list
                        // is trimmed to below.
                        val minModelCount = ExploreHotCacheGate.weakNetworkConfig.value.validModelCnt
                        val canPlayOffline = ExploreCacheManager.isCacheAvailable("first_load", true, false)
                        hotCache = ExploreCacheManager.getCachedList()
                        val cachedJson = hotCachePrefs.getString("key_hot_cache_explore", "") ?: ""
                        // An empty stored string gives null, which counts as zero models;
                        // malformed JSON throws and lands in the catch.
                        val xsList = cachedJson.takeIf { it.isNotEmpty() }?.let { GsonHolder.getGson().fromJson(it, ExploreAwemeList::class.java) }

                        val expireMillis = TimeUnit.SECONDS.toMillis(ExploreHotCacheGate.weakNetworkConfig.value.expireTime)
                        val serverExpiryTimestamp = hotCachePrefs.getLong("key_hot_cache_explore_ttl", 0)
                        val serverModelCount = xsList?.items?.size ?: 0
                        val serverCountValid = serverModelCount >= minModelCount
                        // Example: with expireTime 600 seconds, expireMillis is 600000, so a
                        // timestamp stored 300000 ms ago passes and one stored 700000 ms ago
                        // fails. A zero timestamp, as written by clearHotCache, fails unless
                        // expireMillis exceeds the current epoch millis.
                        val serverNotExpired = System.currentTimeMillis() - serverExpiryTimestamp < expireMillis

                        val serverUsable = serverCountValid && serverNotExpired
                        // The order of the branches matters. The fake-refresh experiment bypasses
                        // the server copy entirely. Otherwise a fresh, large enough server copy is
                        // used. An expired but large enough copy is cleared as EXPIRED, and
                        // anything else is cleared as NOT_SUFFICIENT.
                        when {
                            ExploreFakeRefreshExperiment.isEnabled() -> {
                                // In this mode, the local list from ExploreCacheManager is kept
                                // only if that cache reports it is available for first_load.
                                if (canPlayOffline) {
                                    // When offline and the debug service is present, the service
                                    // is switched on and refreshed. The aid-to-source map uses -1
                                    // for a missing or non-numeric aid.
                                    if (NetworkState.instance.isOffline()) {
                                        val service = pluggableSpi(IExploreFeedDebugService::class.java)
                                        if (service != null) {
                                            val aidSources = (hotCache?.items ?: emptyList()).associate {
                                                (it.aweme?.aid?.toLongOrNull() ?: -1L) to "hot_cache_fake_refresh"
                                            }
                                            service.enableExploreDebug()
                                        }
                                        pluggableSpi(IExploreFeedDebugService::class.java)?.refreshDebugInfo()
                                    }
                                } else {
                                    ExploreHotCacheReporter.reportState("unconsumed_data_expired")
                                    clearHotCache(event = ExploreHotCacheEvent.NOT_SUFFICIENT)
                                    hotCache = null
                                }
                            }

                            serverUsable -> {
                                if (NetworkState.instance.isOffline()) {
                                    val service = pluggableSpi(IExploreFeedDebugService::class.java)
                                    if (service != null) {
                                        val aidSources = (xsList?.items ?: emptyList()).associate {
                                            (it.aweme?.aid?.toLongOrNull() ?: -1L) to "hot_cache_server_response"
                                        }
                                        service.enableExploreDebug()
                                    }
                                    pluggableSpi(IExploreFeedDebugService::class.java)?.refreshDebugInfo()
                                }
                                // The parsed server list becomes the result.
                                hotCache = xsList
                            }

                            serverCountValid -> {
                                ExploreHotCacheReporter.reportState("server_data_expired")
                                clearHotCache(event = ExploreHotCacheEvent.EXPIRED)
                                hotCache = null
                            }

                            else -> {
                                ExploreHotCacheReporter.reportState("server_data_count_invalid")
                                clearHotCache(event = ExploreHotCacheEvent.NOT_SUFFICIENT)
                                hotCache = null
                            }
                        }
                        // Drops items without an aweme, then keeps the first minModelCount.
                        // Example: with minModelCount 6, ten items with two null awemes leave 8,
                        // which are cut to 6; if only 5 remain, nothing is cut and the final check
                        // fails.
                        hotCache?.let { cache ->
                            val items = cache.items
                            if (items != null) {
                                items.removeAll { it.aweme == null }
                                if (items.size > minModelCount) cache.items = ArrayList(items.take(minModelCount))
                            }
                        }
                        val loadedCache = hotCache
                        // Only the write is locked, so a concurrent caller that also found
                        // cachedList null loads its own copy, and whichever writes last is stored.
                        hotCacheLock.withLock { cachedList = loadedCache }
                    } catch (e: Exception) {
                        // Any exception, including a JSON parse error, gives null, which the final
                        // size check turns into false and a NOT_SUFFICIENT clear.
                        ExceptionReporter.report(e)
                        hotCache = null
                    }
                }
            }
            else -> hotCacheLock.withLock {
                try {
                    if (cachedList != null) {
                        hotCache = cachedList
                    } else {
                        val minModelCount = ExploreHotCacheGate.weakNetworkConfig.value.validModelCnt
                        val canPlayOffline = ExploreCacheManager.isCacheAvailable("first_load", true, false)
                        val localCache = ExploreCacheManager.getCachedList()
                        val cachedJson = hotCachePrefs.getString("key_hot_cache_explore", "") ?: ""
                        val xsList = cachedJson.takeIf { it.isNotEmpty() }?.let { GsonHolder.getGson().fromJson(it, ExploreAwemeList::class.java) }

                        val expireMillis = TimeUnit.SECONDS.toMillis(ExploreHotCacheGate.weakNetworkConfig.value.expireTime)
                        val serverExpiryTimestamp = hotCachePrefs.getLong("key_hot_cache_explore_ttl", 0)
                        val serverModelCount = xsList?.items?.size ?: 0
                        val serverCountValid = serverModelCount >= minModelCount
                        val serverNotExpired = System.currentTimeMillis() - serverExpiryTimestamp < expireMillis

                        val serverUsable = serverCountValid && serverNotExpired
                        when {
                            ExploreFakeRefreshExperiment.isEnabled() -> {
                                if (canPlayOffline) {
                                    cachedList = localCache
                                    if (NetworkState.instance.isOffline()) {
                                        val service = pluggableSpi(IExploreFeedDebugService::class.java)
                                        if (service != null) {
                                            val aidSources = (cachedList?.items ?: emptyList()).associate {
                                                (it.aweme?.aid?.toLongOrNull() ?: -1L) to "hot_cache_fake_refresh"
                                            }
                                            service.enableExploreDebug()
                                        }
                                        pluggableSpi(IExploreFeedDebugService::class.java)?.refreshDebugInfo()
                                    }
                                } else {
                                    cachedList = null
                                    ExploreHotCacheReporter.reportState("unconsumed_data_expired")
                                    // clearHotCache takes hotCacheLock again, which succeeds
                                    // because the lock is reentrant; it also sets cachedList to
                                    // null, which matches the line above.
                                    clearHotCache(event = ExploreHotCacheEvent.NOT_SUFFICIENT)
                                }
                            }

                            serverUsable -> {
                                cachedList = xsList
                                if (NetworkState.instance.isOffline()) {
                                    val service = pluggableSpi(IExploreFeedDebugService::class.java)
                                    if (service != null) {
                                        val aidSources = (cachedList?.items ?: emptyList()).associate {
                                            (it.aweme?.aid?.toLongOrNull() ?: -1L) to "hot_cache_server_response"
                                        }
                                        service.enableExploreDebug()
                                    }
                                    pluggableSpi(IExploreFeedDebugService::class.java)?.refreshDebugInfo()
                                }
                            }

                            serverCountValid -> {
                                cachedList = null
                                ExploreHotCacheReporter.reportState("server_data_expired")
                                clearHotCache(event = ExploreHotCacheEvent.EXPIRED)
                            }

                            else -> {
                                cachedList = null
                                ExploreHotCacheReporter.reportState("server_data_count_invalid")
                                clearHotCache(event = ExploreHotCacheEvent.NOT_SUFFICIENT)
                            }
                        }
                        // Trimming changes the list held by cachedList itself, so the cached copy
                        // is the trimmed one.
                        val items = cachedList?.items
                        if (items != null) {
                            items.removeAll { it.aweme == null }
                            if (items.size > minModelCount) cachedList?.items = ArrayList(items.take(minModelCount))
                        }
                        hotCache = cachedList
                    }
                } catch (e: Exception) {
                    hotCache = null
                    ExceptionReporter.report(e)
                }
            }
        }
        // Final check for both branches, with validModelCnt read again. Example: with
        // validModelCnt 6, a list of 6 returns true, while a list of 5 or a null result clears
        // with NOT_SUFFICIENT and returns false.
        return (hotCache?.items?.size ?: 0).let { size ->
            if (size < ExploreHotCacheGate.weakNetworkConfig.value.validModelCnt) {
                clearHotCache(event = ExploreHotCacheEvent.NOT_SUFFICIENT)
                false
            } else true
        }
    }

    /**
     * Nulls the in-memory list under the lock and writes 0 to the stored timestamp only if it is
     * positive. It posts explore_hot_cache_clear with the event's value on every call. The stored
     * JSON is kept, so a later load parses it again but meets the zeroed timestamp in the age
     * check.
     */
    fun clearHotCache(event: ExploreHotCacheEvent) {
        hotCacheLock.withLock { cachedList = null }
        hotCachePrefs.getLong("key_hot_cache_explore_ttl", 0).takeIf { it > 0 }?.let {
            hotCachePrefs.putLong("key_hot_cache_explore_ttl", 0)
        }
        ExpoInfoService.postJsonEvent("explore_hot_cache_clear", ExpoInfoService.jsonOf("clear_reason" to event.value))
    }

    /**
     * Acts only on success. It drops the cached list so the next check reloads from preferences,
     * then cancels all three jobs and clears their handles, which lets startExpiryJob launch a
     * fresh one.
     */
    override fun onAccountResult(action: Int, success: Boolean, result: Int, user: User?) {
        if (success) {
            hotCacheLock.withLock { cachedList = null }
            expiryJob?.cancel()
            expiryJob = null
            secondDownloadJob?.cancel()
            firstDownloadJob?.cancel()
            firstDownloadJob = null
            secondDownloadJob = null
        }
    }

}
