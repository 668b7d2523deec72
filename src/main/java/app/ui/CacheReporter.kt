/*
 * Builds JSON analytics events about the feed video cache and hands them to an upload executor, so
 * the sending never runs on the caller's thread. Each report method collects shared context, such
 * as background state, network type, speed and remaining cache counts. It merges that context with
 * its own arguments through GoldenHouseEventReporter.combineJson and ends by calling reportEvent
 * with a fixed event name. CacheVideoRequest calls into these methods from its download callbacks.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.ghouse.CacheEntry
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.network.spi.INetworkStateService
import com.ss.android.ugc.aweme.offlinemode.service.OfflineModeServiceImpl
import org.json.JSONObject

internal object CacheReporter {
    /**
     * Reports whether a cached item was inserted into the feed. The three remaining_* counts are
     * read at the moment this runs, and a null cachedAwemes list is reported as 0.
     */
    fun reportCacheUsedStatus(param: CacheUseEventParam) {
        val baseJson = GoldenHouseEventReporter.combineJson(
            Pair("insert_index", param.insertPosition),
            Pair("cache_source", param.cacheItem?.source),
            Pair("enter_method", param.enterMethod),
            Pair("cache_type", "2"),
            Pair(
                "remaining_client_cache_cnt",
                ClientFeedCache.cachedAwemes?.size ?: 0
            ),
            Pair("remaining_loadmore_cache_cnt", cacheDeque().size),
            Pair(
                "remaining_offline_cache_cnt",
                OfflineModeServiceImpl.getInstance().getRemainingCacheCount()
            ),
            Pair("insert_count", param.insertCount),
            Pair("insert_total_count", param.insertTotalCount)
        )
        // Any exception while adding the status fields is swallowed, so the event is still sent
        // with whatever fields were already set.
        try {
            if (param.success) {
                baseJson.put("status", "1")
                val item = param.cacheItem
                if (item != null) {
                    // Both values are in milliseconds and are divided by 3600000 to give whole
                    // hours, with truncation. For example, a lifetime of 9000000 ms reports 2, and
                    // an item created 3000000 ms ago reports a keep time of 0.
                    baseJson.put("cache_shelf_life", CacheLifetime.getEntryLifetimeMs(item) / 3600000L)
                    baseJson.put("cache_keep_time", (System.currentTimeMillis() - item.creationDate) / 3600000L)
                }
            } else {
                // A failed insertion always reports fail_reason "1" and adds no cache age fields.
                baseJson.put("status", "0")
                baseJson.put("fail_reason", "1")
            }
        } catch (_: Throwable) {
        }

        reportEvent("cache_video_used_status", baseJson)
    }

    /**
     * Posts the send as a task on the upload executor. The same JSONObject instance is captured,
     * so callers should not change it after this call.
     */
    fun reportEvent(eventName: String, json: JSONObject) {
        getUploadExecutor().execute(object : Runnable {
            override fun run() {
                EventModule.getEventService().onEvent(eventName, json)
            }
        })
    }

    fun reportFeedRequest(cacheCnt: Int, reason: FeedRequestReason) {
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
            Pair("remaining_cache_cnt", cacheDeque().size),
            Pair("cache_cnt", cacheCnt),
            Pair("request_reason", reason.reasonInt)
        )

        reportEvent("cache_feed_request", event)
    }

    fun reportCacheRequestResponse(
        entry: CacheEntry?,
        success: Boolean,
        duration: Long,
        enterMethod: String,
    ) {
        // A null entry, as passed by a failed download, gives a null key, so bitrate falls back to
        // 0 and speed falls back to the current device speed.
        val key = entry?.key

        val bitrateByKey = BitrateMaps.bitrateByKey
        // The per-key bitrate is used only when cold-cache reporting is enabled and the key is
        // non-empty and present in the map. A key missing from the map reports bitrate 0.
        val shouldUseBitrateMap =
            ColdCacheConfigs.isColdCacheReportEnabled() &&
                key != null &&
                key.isNotEmpty() &&
                bitrateByKey.containsKey(key)
        val bitrate = if (shouldUseBitrateMap) {
            val raw = bitrateByKey.get(key)
            raw
        } else {
            0
        }

        val speedByKey = BitrateMaps.speedByKey
        val shouldUseSpeedMap =
            ColdCacheConfigs.isColdCacheReportEnabled() &&
                key != null &&
                key.isNotEmpty() &&
                speedByKey.containsKey(key)
        // Speed follows the same rule as bitrate, but it falls back to the live speed estimate
        // instead of 0.
        val speed = if (shouldUseSpeedMap) {
            val rawSpeed = speedByKey.get(key)
            rawSpeed
        } else {
            DeviceLanguageProvider.currentSpeed()
        }

        val eventParams = GoldenHouseEventReporter.combineJson(
            Pair("cache_type", 2),
            Pair(
                "is_background",
                if (ActivityStack3.isBackground()) 1 else 0
            ),
            Pair(
                "network_status",
                pluggableSpi(INetworkStateService::class.java)?.effectiveConnectionType
            ),
            Pair("internet_speed", speed),
            Pair(
                "is_success",
                if (success) "1" else "0"
            ),
            Pair("duration", duration),
            Pair("enter_method", enterMethod),
            Pair("bitrate", bitrate)
        )

        reportEvent("cache_video_request_response", eventParams)
    }

    /**
     * Reports the outcome of a feed fetch for the cache. The error and detail values are passed on
     * as given, including null.
     */
    fun reportFeedRequestResponse(
        success: Boolean,
        requestCount: Int,
        duration: Long,
        cacheCnt: Int,
        error: String?,
        detail: Int?,
    ) {
        val reportData = GoldenHouseEventReporter.combineJson(
            "cache_type" to 2,
            "is_background" to if (ActivityStack3.isBackground()) 1 else 0,
            "network_status" to pluggableSpi(INetworkStateService::class.java)?.effectiveConnectionType,
            "internet_speed" to DeviceLanguageProvider.currentSpeed().toString(),
            "added_cache_cnt" to requestCount,
            "duration" to duration,
            "cache_cnt" to cacheCnt,
            "is_success" to if (success) "1" else "0",
            "error_msg" to error,
            "error_code" to detail
        )

        reportEvent("cache_feed_request_response", reportData)
    }
}
