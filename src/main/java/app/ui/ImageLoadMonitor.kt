/*
 * Collects image-load telemetry for one scene and an optional chat message, and sends it as an
 * analytics event. The image pipeline calls onImageMetrics, which stores size, format, error and
 * network details in a shared concurrent map. It also calls onImageLoaded, which builds a payload
 * on a background coroutine and extends it through timeFromLastLoad and fillParams with message,
 * device, memory and cache figures. The stored metrics are merged in last, so they overwrite
 * same-named payload keys such as format and failure_reason. Both callbacks return early while the
 * image-monitor toggle is on.
 */
package app.ui

import com.bytedance.ttnet.TTNetInit
import com.ss.android.ugc.aweme.im.common.experiment.IMImageCacheSizeSetting
import com.ss.android.ugc.aweme.im.saas.host.api.im.IMHostApi
import com.ss.android.ugc.aweme.im.saas.host.api.milo.IMMiloService
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.launch
import org.json.JSONObject

// =============================================================================
//  Image Load Monitor
//  Reports telemetry for image loading operations.
// =============================================================================

class ImageLoadMonitor(
    val scene: String,
    val message: ChatMessage? = null,
    val extraParams: Map<String, String>? = null
) : ImageLoadListener {

    // ── Dependencies ──
    val eventReporter: EventSender =
        ServiceLocator.instance.getEventSenderHost()

    // ── Lazy initialization ──
    private val monitorStats: ConcurrentHashMap<String, String> by lazy {
        // Lives as long as the instance, so entries from earlier onImageMetrics calls stay and are
        // copied into every later report; the concurrent map lets coroutine writes and report
        // reads overlap.
        ConcurrentHashMap()
    }
    private val eventKey: AnalyticsEventKey by lazy {
        // Its name is the event name used when the payload is sent.
        AnalyticsEventKey(scene)
    }
    private val disabled: Boolean by lazy {
        // Read only on first access, so a later toggle change does not affect this instance.
        ImFeatureToggle.disableImageMonitor.enabled
    }

    // =========================================================================
    //  Monitoring Statistics
    // =========================================================================

    fun fillParams(params: MutableMap<String, String?>, extra: Map<String, String>?) {
        // Whether the current user sent the message
        params["is_send"] = message?.let {
            // Compares the sender as a string with the current user id and gives "1" for the
            // user's own messages and "0" otherwise; with no message the value is empty.
            val currentUserId = ServiceLocator.instance.getAccountService().getCurUserId()
            if ("${it.sender}" == currentUserId) "1" else "0"
        } ?: ""

        // Time elapsed since the message was created
        val timeFromSend = message?.takeIf { it.createdAt > 0L }?.let {
            // Prefers server time over the device clock; createdAt 1000 and server time 4000 give
            // "3000". A createdAt of zero or less leaves the value empty.
            val serverTime = IMHostApi.getImHostApi()?.getServerTimestamp() ?: System.currentTimeMillis()
            "${serverTime - it.createdAt}"
        } ?: ""
        params["time_from_msg_sent"] = timeFromSend

        // Available disk space at time of loading
        params["disk_space"] = "${StorageInfoProvider.getAvailableSpace() / (1024 * 1024)}"

        // CPU utilization snapshot
        params["cpu_usage"] = String.format(
            "%.3f",
            IMMiloService.get()?.getCpuUsage()
        )

        // CPU speed snapshot
        params["cpu_speed"] = String.format(
            "%.3f",
            IMMiloService.get()?.getCpuFrequency()
        )

        // Network traffic counters
        params["upload_traffic"] = IMMiloService.get()?.getSentBytes().toString()
        // toString on the null-safe call yields "null" when the service is absent.
        params["download_traffic"] = IMMiloService.get()?.getReceivedBytes().toString()

        // Memory snapshot
        val memoryInfo: MemoryInfo? = try {
            // Any exception while reading the context or the space figures drops both memory
            // fields rather than failing the report.
            val appContext = ServiceLocator.instance.getAppContextService()
                .getAppContext()
            MemoryInfo().apply {
                totalMemory = StorageInfoProvider.totalSpace(appContext)
                availableMemory = StorageInfoProvider.availableSpace(appContext)
            }
        } catch (e: Exception) {
            null
        }

        memoryInfo?.let {
            // Divided by 1024, so 2,097,152 is sent as "2048".
            params["memory_available"] = "${it.availableMemory / 1024}"
            params["memory_total"] = "${it.totalMemory / 1024}"
        }

        // Cache space size and usage
        extra?.let { additionalParams ->
            additionalParams["cache_space"]?.let { cacheKey ->
                val cacheStats = CacheSpaceStats.instance
                // Uses the recorded count when it is positive, else the configured limit for the
                // key, else 536,870,912.
                val maxCount = if (cacheStats.getCount(cacheKey) > 0) {
                    cacheStats.getCount(cacheKey)
                } else {
                    val cacheLimit = IMImageCacheSizeSetting.imageCacheSizeConfig
                        .cacheSizeMap
                    cacheLimit[cacheKey] ?: 512L * 1024 * 1024
                }
                // Usage is the stored used bytes over maxCount to three decimals; 268,435,456 of
                // 536,870,912 gives "0.500".
                params["cache_space_total"] = "${maxCount / 1024}"
                params["cache_space_usage"] = String.format(
                    "%.3f",
                    cacheStats.getPrefs()
                        .getLong("cache_space_used_$cacheKey", 0L).toDouble() / maxCount
                )
            }
            // Extra entries are copied last, so they override any computed key with the same name,
            // and cache_space itself is sent as well.
            params.putAll(additionalParams)
        }
    }

    /** Returns time elapsed since the last successful load of this image, in ms. */
    fun timeFromLastLoad(success: Boolean): String {
        val msg = message ?: return ""
        // last_load_time is held as an epoch-millisecond string; a missing or unparsable value
        // gives an empty duration.
        val lastTime = msg.getLocalExt()?.get("last_load_time")?.toLongOrNull()
        val durationMs = lastTime?.let {
            "${System.currentTimeMillis() - it}"
        } ?: ""

        // The duration is computed before the new timestamp is written, so it measures the gap
        // since the previous successful load: stored 10,000 and now 12,500 give "2500".
        if (success) {
            // Record this load time on the stored message
            val isSuccessLoad = MessageRepository.instance
                .getLatestMessageByRequestId(msg.getMsgId())
            // Nothing is written back when the repository has no message for this id.
            isSuccessLoad?.let {
                it.getLocalExt()["last_load_time"] = "${System.currentTimeMillis()}"
                MessageRepository.instance
                    .insertMessage(
                        CardUpdateEvent("mark the image's last load successful time"),
                        listOf(it),
                        false
                    )
            }
        }
        return durationMs
    }

    // =========================================================================
    //  Image Metrics Callback
    // =========================================================================

    override fun onImageMetrics(data: JSONObject) {
        // A disabled instance records nothing.
        if (disabled) return

        val success = data.optBoolean("isSuccess")
        val stats = monitorStats
        stats["width"] = data.optString("image_width")
        stats["height"] = data.optString("image_height")
        stats["error_msg"] = data.optString("err_msg")

        // err_desc is mapped first; if that mapping is null, err_msg is mapped, and "Unknown" is
        // used when both fail.
        val failureReason = data.optString("err_desc")?.let { desc ->
            FailureReasonMapper.mapFailureDescription(desc)
        } ?: FailureReasonMapper.mapErrorMessage(data.optString("err_msg")) ?: "Unknown"
        stats["failure_reason"] = failureReason

        stats["format"] = data.optString("image_type")

        // Effective connection type when the network check passes, otherwise "1"
        ServiceLocator.instance.getAppContextService().getAppContext()
        // A connectivity check that throws counts as disconnected, which gives network_type "1".
        val netType = if (
            try {
                NetworkMonitor.instance.isNetworkConnected()
            } catch (e: Exception) {
                false
            }
        ) {
            TTNetInit.getEffectiveConnectionType().toString()
        } else "1"
        stats["network_type"] = netType

        // Without a positive "from" value, skip reporting while the network is connected
        val initType = data.optString("from")
        // A missing, non-numeric or non-positive "from" counts as not reachable.
        val isCdnReachable = initType
            ?.toIntOrNull()?.let { it > 0 } ?: false

        // Returning here still keeps the stats written above, so they appear in later
        // onImageLoaded reports; if the check throws, execution continues.
        if (!isCdnReachable) {
            ServiceLocator.instance.getAppContextService()
                .getAppContext()
            try {
                val networkService = NetworkMonitor.instance
                if (networkService.isNetworkConnected()) return
            } catch (e: Exception) {
                // ignored, report anyway
            }
        }

        AppCoroutineScope.launch {
            if (success) {
                stats["byte_hit_cdn_cache"] = "0"
            } else {
                stats["byte_hit_cdn_cache"] = "0"
            }
        }
    }

    /**
     * Without data, or while disabled, nothing is reported.
     */
    override fun onImageLoaded(success: Boolean, imageId: String?, data: JSONObject?) {
        if (data == null) return
        if (disabled) return

        // Only report loads that went to the network
        if (!data.optBoolean("is_request_network")) return

        // Building and sending happen off the caller's thread, so monitorStats is read when the
        // coroutine runs.
        AppCoroutineScope.launch {
            // This trace section is closed after the event is sent.
            TraceLogger.beginSection("IMImageMonitorListener@1896.onImageLoaded\$1")
            val loadSuccess = data.optString("load_status") == "success"

            // Build the report payload
            val payload = mutableMapOf<String, String?>(
                "format" to data.optString("image_type"),
                "is_success" to loadSuccess.toString(),
                "scene" to scene,
                "url" to data.optString("uri"),
                "load_time" to data.optString("duration"),
                "network_type" to data.optString("network_quality"),
                "from_cache" to "0",
                "queue_duration" to data.optString("queue_duration"),
                "decode_duration" to data.optString("decode_duration"),
                "download_duration" to data.optString("download_duration"),
                "fail_phase" to data.optString("fail_phase"),
                "error_msg" to data.optString("err_msg"),
                "failure_reason" to (
                    data.optString("err_desc")?.let {
                        FailureReasonMapper.mapFailureDescription(it)
                    } ?: FailureReasonMapper.mapErrorMessage(
                        data.optString("err_msg")
                    ) ?: "Unknown"
                )
            )

            // Falls back to the remote IP in net_timing_detail.
            payload["server_ip"] = data.optString("server_ip")
                ?: data.optJSONObject("net_timing_detail")
                    ?.optString("timing_remoteIP")
            payload["hit_cdn_cache"] = data.optString("hit_cdn_cache")
            payload["x_response_cache"] = data.optString("x_response_cache")
            payload["file_size"] = data.optString("file_size")
            payload["error_code"] = data.optString("err_code")
            // On a successful load this also writes the current time back to the stored message.
            payload["time_from_last_load"] = timeFromLastLoad(loadSuccess)

            // Adds message, device, memory and cache fields and copies extraParams, which override
            // any same-named keys set above.
            fillParams(payload, extraParams)

            // Message metadata
            message?.let {
                // These two fields are added only when a message is attached.
                payload["is_first_load_success"] = FailureReasonMapper
                    .isFirstSuccessView(it, loadSuccess).toString()
                payload["vregion"] = it.getSourceVregion() ?: ""
            }

            // Merged last, so values from onImageMetrics replace same-named keys built here.
            payload.putAll(monitorStats)
            eventReporter.sendEvent(eventKey.name, payload)

            TraceLogger.endSection("IMImageMonitorListener@1896.onImageLoaded\$1")
        }
    }
}
