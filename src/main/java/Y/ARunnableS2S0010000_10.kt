package Y

import X.CacheDbKey
import X.CacheExecutor
import X.CacheLogger
import X.CacheRecord
import X.CacheRecordStore
import X.CacheRecordType
import X.ColdCacheChangePathGate
import X.ColdCacheDbSettings
import X.ColdCacheExpiredConfigHolder
import X.ColdCacheManager
import X.EventTracker43
import X.ExceptionFilter
import X.ExpiredCacheSettings
import X.FeedCacheChecker
import X.FeedCacheFetchGate
import X.FeedCacheLoader
import X.FeedCacheStore
import X.FeedFetchFlags
import X.FeedFetchInterceptor
import X.FeedFetchTaskRegistry
import X.IncompleteCacheFlag
import X.LastBackupVideoGate
import X.NetworkMonitor
import X.ParamsBuilder
import X.QueryRecordsAction
import X.RecSortSwitch
import X.RunningTaskCheckGate
import X.TraceLogger
import X.ValueBox
import X.VideoGroupDbGate
import X.VideoKeysGate
import android.text.TextUtils
import kotlin.jvm.internal.AFwS184S0000000_10
import kotlin.jvm.internal.AwS52S0010000_10
import unnamed.VideoGroupHelper

open class ARunnableS2S0010000_10(
    @JvmField var flag: Boolean,
    @JvmField val taskIndex: Int,
) : Runnable {
    private fun interceptFetchFeed() {
        val isBackground = flag
        ColdCacheManager.logStep("startCacheImplV2")
        val fetchMode = FeedFetchFlags.fetchMode
        val blockedInBackground = fetchMode.value == 0 && isBackground && !NetworkMonitor.isOnline()
        val blockedByNetwork =
            (fetchMode.value == 1 && !isBackground && !NetworkMonitor.isOnline()) || blockedInBackground
        if (fetchMode.value == 2 && !NetworkMonitor.isOnline() || blockedByNetwork) {
            CacheLogger.log("interceptFetchFeedWithNetworkStatus true")
        } else if (FeedFetchFlags.backgroundFetchEnabled.value && isBackground &&
            FeedFetchInterceptor.backgroundFetchCount >= 1
        ) {
            CacheLogger.log("interceptFetchFeed backgroundFetchCount " + FeedFetchInterceptor.backgroundFetchCount)
        } else {
            if (!FeedFetchFlags.globalFetchLimitEnabled.value ||
                FeedFetchInterceptor.mainFetchCount + FeedFetchInterceptor.backgroundFetchCount < 1
            ) {
                val scatterEnabled = if (!isBackground) {
                    FeedFetchFlags.scatterOnFetch.value
                } else {
                    FeedFetchFlags.scatterOnBackgroundFetch.value
                }
                if (scatterEnabled) {
                    if (FeedFetchInterceptor.hadScatter) {
                        CacheLogger.log("hadScatter and scatterOnlyOneTimes")
                    } else {
                        // Scatter is applied only once.
                        FeedFetchInterceptor.hadScatter = true
                        if (!FeedFetchInterceptor.hadFetchOtherFeed) {
                            CacheLogger.log("interceptFetchFeedWithScatter hadFetchOtherFeed is false")
                            FeedFetchInterceptor.recordFetch(isBackground)
                            CacheLogger.log("interceptFetchFeed $isBackground")
                            return
                        }
                        if (FeedFetchInterceptor.hadFetchOtherFeed) {
                            val elapsed = System.currentTimeMillis() - FeedFetchInterceptor.lastFetchTime
                            if (elapsed < FeedFetchFlags.tooShortMs.value) {
                                CacheLogger.log("interceptFetchFeedWithScatter $elapsed too short")
                                FeedFetchInterceptor.recordFetch(isBackground)
                                CacheLogger.log("interceptFetchFeed $isBackground")
                                return
                            }
                        }
                    }
                }
                CacheExecutor.submit(AwS52S0010000_10(ColdCacheManager.isFromHome, 1))
                val feedCacheTime = FeedCacheStore.getFeedCacheTime()
                val feedCacheKey = FeedCacheStore.getFeedCacheKey()
                val backCacheTime = FeedCacheStore.getBackCacheTime()
                val backCacheKey = FeedCacheStore.getBackCacheKey()
                val v3CacheTime = FeedCacheStore.getV3CacheTime()
                val v3CacheKey = FeedCacheStore.getV3CacheKey()
                val feedExpired = System.currentTimeMillis() - feedCacheTime >=
                    ColdCacheExpiredConfigHolder.getExpireTime("key_expire_time") || TextUtils.isEmpty(feedCacheKey)
                val backExpired = System.currentTimeMillis() - backCacheTime >=
                    ColdCacheExpiredConfigHolder.getExpireTime("key_expire_time_back") || TextUtils.isEmpty(backCacheKey)
                val v3Expired = System.currentTimeMillis() - v3CacheTime >=
                    ColdCacheExpiredConfigHolder.getExpireTime("key_expire_time_v3") || TextUtils.isEmpty(v3CacheKey)
                if (feedExpired) {
                    FeedCacheStore.setFeedCacheKey("")
                }
                if (backExpired) {
                    FeedCacheStore.setBackCacheKey("")
                }
                if (v3Expired) {
                    FeedCacheStore.setV3CacheKey("")
                }
                val anyExpired = feedExpired || backExpired || v3Expired
                val cacheMissing = !(if (ColdCacheDbSettings.isEnabled()) {
                    FeedCacheChecker.hasDbCache()
                } else {
                    FeedCacheChecker.hasCache()
                })
                if (VideoGroupDbGate.isEnabled()) {
                    CacheExecutor.submit(AFwS184S0000000_10.`get$arr$`(9))
                }
                if (ColdCacheDbSettings.selfCheckDbEnabled.value) {
                    val videoGroupDb = FeedCacheStore.getVideoGroupDb()
                    ColdCacheManager.checkDbConsistency(CacheDbKey.DB.value, videoGroupDb)
                }

                // Drop records older than the configured number of hours.
                val expireHours = ExpiredCacheSettings.expireHours
                if (expireHours.value >= 0) {
                    val expireBefore = System.currentTimeMillis() - expireHours.value * 3600 * 1000L
                    val records = ValueBox<List<CacheRecord>>()
                    records.element = ArrayList()
                    val expiredRecords: List<CacheRecord> = if (!CacheRecordStore.isAvailable()) {
                        ArrayList()
                    } else {
                        CacheRecordStore.runInTransaction(
                            QueryRecordsAction(records, CacheRecordType.ALL_CACHE, expireBefore)
                        )
                        records.element
                    }
                    for (record in expiredRecords) {
                        if (record.key.length > 0) {
                            val videoKeys = FeedCacheStore.getVideoKeys()
                            val key = record.key
                            FeedCacheStore.setVideoKeys(VideoGroupHelper.removeKey(videoKeys, key))
                            FeedCacheStore.setVideoGroupDb(
                                VideoGroupHelper.removeKey(FeedCacheStore.getVideoGroupDb(), record.key)
                            )
                            CacheLogger.log("selfCheckExpiredKeva deleteExpired ${record.key} , ${record.cacheTime}")
                        }
                    }
                }

                // Keep rec-sorted keys in the DB list and move them to the end.
                if (ColdCacheDbSettings.isEnabled() && RecSortSwitch.enabled.value) {
                    val recSortKey = FeedCacheStore.getRecSortVideoKey()
                    val videoGroupDb = FeedCacheStore.getVideoGroupDb()
                    val retainedKeys = VideoGroupHelper.retainKeys(recSortKey, videoGroupDb)
                    FeedCacheStore.getKeva().storeString("key_rec_sort_video_key", retainedKeys)
                    val sortedKeys = FeedCacheStore.getRecSortVideoKey()
                        .split(VideoGroupHelper.SEPARATOR)
                        .filter { it.length > 0 }
                        .toSet()
                    val (sortedPart, unsortedPart) = FeedCacheStore.getVideoGroupDb()
                        .split(VideoGroupHelper.SEPARATOR)
                        .filter { it.length > 0 }
                        .partition { sortedKeys.contains(it) }
                    FeedCacheStore.setVideoGroupDb((unsortedPart + sortedPart).joinToString(VideoGroupHelper.SEPARATOR))
                    CacheLogger.log(
                        "RecSort selfCheckAndUpdateDB step1 sort: $recSortKey db: $videoGroupDb ;step2 sort: " +
                            FeedCacheStore.getRecSortVideoKey() + " db: " + FeedCacheStore.getVideoGroupDb()
                    )
                }

                // Keep only incomplete entries whose group is still in the DB list.
                if (IncompleteCacheFlag.enabled) {
                    val dbKeys = FeedCacheStore.getVideoGroupDb()
                        .split(VideoGroupHelper.SEPARATOR)
                        .filter { it.length > 0 }
                        .toSet()
                    val incompleteKeys = FeedCacheStore.getIncompleteVideoGroupDb()
                        .split(VideoGroupHelper.SEPARATOR)
                        .filter { it.length > 0 }
                    val validIncompleteKeys = incompleteKeys.filter { dbKeys.contains(it.substringBefore(":")) }
                    val separator = VideoGroupHelper.SEPARATOR
                    FeedCacheStore.getKeva()
                        .storeString("incomplete_video_group_db", validIncompleteKeys.joinToString(separator))
                    // The message is built but not logged.
                    "selfCheckInCompleteDBKeva before: " + incompleteKeys.joinToString(separator) +
                        " after: " + FeedCacheStore.getIncompleteVideoGroupDb()
                }
                if (!VideoGroupDbGate.isEnabled()) {
                    FeedCacheStore.setVideoGroupDb("")
                }
                if (!LastBackupVideoGate.isEnabled()) {
                    FeedCacheStore.getKeva().storeString("feed_video_last_backup_key", "")
                }
                if (!VideoKeysGate.isEnabled()) {
                    FeedCacheStore.setVideoKeys("")
                }
                if (!ColdCacheChangePathGate.isEnabled()) {
                    FeedCacheStore.getKeva()?.storeInt("key_ready_new_cache_path", 0)
                }
                if (!ColdCacheDbSettings.isSimplifyEnabled()) {
                    FeedCacheStore.getKeva()?.storeInt("using_db_simplify_old", 0)
                }
                if (!FeedCacheLoader.isFetching && (anyExpired || cacheMissing)) {
                    if (RunningTaskCheckGate.isEnabled()) {
                        for (task in FeedFetchTaskRegistry.tasks) {
                            if (task.isRunning) {
                                return
                            }
                        }
                    }
                    if (!FeedCacheFetchGate.isBlocked) {
                        if (ColdCacheDbSettings.isEnabled()) {
                            ColdCacheManager.loadDbState()
                            ColdCacheManager.refreshDbState()
                            if (ColdCacheManager.getCachedVideoCount(isBackground) < ColdCacheDbSettings.minCachedCount.value) {
                                return
                            }
                        }
                        FeedCacheLoader.isFetching = true
                        ColdCacheManager.lastFetchIsBackground = isBackground
                        try {
                            if (!isBackground) {
                                FeedCacheLoader.foregroundFetchStarted = true
                            }
                            FeedCacheLoader.startFetch()
                        } finally {
                            FeedCacheLoader.isFetching = false
                        }
                        return
                    }
                }
                return
            }
            CacheLogger.log(
                "interceptFetchFeed globalFetchCount " +
                    (FeedFetchInterceptor.backgroundFetchCount + FeedFetchInterceptor.mainFetchCount)
            )
        }
        CacheLogger.log("interceptFetchFeed $isBackground")
    }

    private fun recordQuery() {
        val params = ParamsBuilder().apply { putObject(flag, "is_large_query") }
        EventTracker43.trackEventAll("draft_query_performance", params.params)
    }

    final override fun run() {
        when (taskIndex) {
            0 -> runStartCache()
            1 -> runMobRawQuery()
        }
    }

    override fun toString(): String {
        return "$taskIndex" + "_" + super.toString()
    }
    private fun runStartCache() {
        TraceLogger.beginSection("FeedCacheLoader@a3e3.startCache\$1")
        try {
            interceptFetchFeed()
        } catch (th: Throwable) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th
            }
        }
        TraceLogger.endSection("FeedCacheLoader@a3e3.startCache\$1")
    }

    private fun runMobRawQuery() {
        TraceLogger.beginSection("DraftQueryPerformanceMobHelper@cdc4.mobRawQuery\$1")
        try {
            recordQuery()
        } catch (th: Throwable) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th
            }
        }
        TraceLogger.endSection("DraftQueryPerformanceMobHelper@cdc4.mobRawQuery\$1")
    }
}
