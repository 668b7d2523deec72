/*
 * Receives the callbacks of one video download that fills the cache, and reports each stage as an
 * analytics event. onStart reports the request. Each finishing callback (onCancel, onFailure and
 * onSuccess) releases the optional latch and, when sync is enabled, decrements the manager's
 * pendingCount while holding the manager's lock. Only onSuccess with a non-null aid builds a
 * CacheEntry and saves it on the manager's coroutine scope.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.ghouse.CacheEntry
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.network.spi.INetworkStateService
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.launch

internal class CacheVideoRequest(
    private val enterMethod: String,
    private val startTime: Long,
    private val cacheCount: Int,
    private val aweme: Aweme,
    private val loadTime: Long,
    private val cacheManager: GoldenHouseCache,
    private val latch: CountDownLatch?,
) : FeedCacheListener {
    override fun onStart() {
        // Measured from the startTime given at construction up to now. For example, a startTime of
        // 1000 and a current time of 1450 report 450 ms.
        val duration = System.currentTimeMillis() - this.startTime
        val enterMethod = this.enterMethod
        val cacheCount = this.cacheCount
        val event = GoldenHouseEventReporter.combineJson(
            Pair("cache_type", 2),
            Pair(
                "is_background",
                if (ActivityStack3.isBackground()) 1 else 0
            ),
            Pair(
                "network_status",
                pluggableSpi(INetworkStateService::class.java)?.effectiveConnectionType
            ),
            Pair(
                "internet_speed",
                DeviceLanguageProvider.currentSpeed().toString()
            ),
            Pair("enter_method", enterMethod),
            Pair("duration_feed_request_response", duration),
            Pair("remaining_cache_cnt", cacheDeque().size),
            Pair("cache_video_cnt", cacheCount),
        )

        CacheReporter.reportEvent("cache_video_request", event)

        GoldenHouseCache.log { "cache video request start, aid=${aweme.aid}" }
    }

    override fun onCancel() {
        GoldenHouseCache.logFailure { "cache video request canceled, aid=${aweme.aid}" }

        // The latch is released first, so a waiting thread can resume before the event is built.
        latch?.countDown()

        val enterMethod = this.enterMethod
        // An is_success of "2" marks a cancel, apart from "1" for success and "0" for failure. The
        // duration is 0 because no result arrived.
        val event = GoldenHouseEventReporter.combineJson(
            Pair("cache_type", 2),
            Pair(
                "is_background",
                if (ActivityStack3.isBackground()) 1 else 0
            ),
            Pair(
                "network_status",
                pluggableSpi(INetworkStateService::class.java)?.effectiveConnectionType
            ),
            Pair(
                "internet_speed",
                DeviceLanguageProvider.currentSpeed().toString()
            ),
            Pair("is_success", "2"),
            Pair("duration", 0),
            Pair("enter_method", enterMethod),
        )

        CacheReporter.reportEvent("cache_video_request_response", event)

        // Each decrement here is done while holding the manager's monitor, so two callbacks
        // finishing at once cannot lose a decrement.
        if (cacheManager.isSyncEnabled) {
            synchronized(cacheManager) {
                --cacheManager.pendingCount
            }
        }
    }

    override fun onFailure(duration: Long) {
        GoldenHouseCache.logFailure { "cache video request failed, aid=${aweme.aid}" }

        latch?.countDown()

        // A null entry makes the report fall back to bitrate 0 and the current speed.
        CacheReporter.reportCacheRequestResponse(
            null,
            false,
            duration,
            this.enterMethod
        )

        if (cacheManager.isSyncEnabled) {
            synchronized(cacheManager) {
                --cacheManager.pendingCount
            }
        }
    }

    override fun onSuccess(
        position: Long,
        duration: Long,
        aweme: Aweme,
        filePath: String?,
    ) {
        // Without an aid there is no cache key. The latch and the pending count are still
        // released, but nothing is reported or saved.
        val key = aweme.aid ?: run {
            latch?.countDown()
            if (cacheManager.isSyncEnabled()) {
                synchronized(cacheManager) {
                    --cacheManager.pendingCount
                }
            }
            return
        }

        val entry = CacheEntry(
            key,
            System.currentTimeMillis(),
            this.loadTime,
            aweme,
            filePath,
            this.enterMethod,
            CacheLifetime.getLifetimeMs(aweme),
            false,
            false
        )

        CacheReporter.reportCacheRequestResponse(
            entry,
            true,
            duration,
            this.enterMethod
        )

        GoldenHouseCache.logSuccess(DownloadSuccessLogMessage(aweme, position, filePath))
        // The save runs asynchronously on cacheScope. The latch below is released right after the
        // launch, so a waiter may resume before the entry is stored.
        cacheManager.cacheScope.launch {
            cacheManager.saveCacheEntry(entry)
        }

        latch?.countDown()

        if (cacheManager.isSyncEnabled) {
            synchronized(cacheManager) {
                --cacheManager.pendingCount
            }
        }
    }
}
