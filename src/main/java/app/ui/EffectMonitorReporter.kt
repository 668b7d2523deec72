/*
 * Turns chunk metrics into status-rate events on the shared "ep_common_event" channel, with status
 * 0 for a success and 1 for a failure. Each report builds one map from the chunk's timings and
 * sizes plus the URL path and event name chosen by the request type, and failures add an error
 * message first. The monitor is looked up once, at construction.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.effectmanager.common.listener.IMonitorService
import com.ss.android.ugc.effectmanager.knadapt.KNMonitorService

class EffectMonitorReporter : EffectMonitor {
    /**
     * Null when no IMonitorService is plugged in, in which case both reports throw
     * IllegalArgumentException from requireNotNull.
     */
    private val monitor: EventMonitor? = pluggableSpi(IMonitorService::class.java)?.let(::KNMonitorService)

    private fun ImmutableMapBuilder<String, Any?>.putEffectPaths(type: EffectRequestType) {
        when (type) {
            EffectRequestType.PANEL -> {
                put("url_path", "/panel/info")
                put("event_name", "panel")
            }
            EffectRequestType.HORIZONTAL -> {
                put("url_path", "/effect/horizontal/effects")
                put("event_name", "full_width_horizontal")
            }
            EffectRequestType.COMBINED -> {
                put("url_path", "/effect/horizontal/stream")
                put("event_name", "proxy_horizontal_panel")
            }
        }
    }

    /**
     * Durations are sent in whole milliseconds, so 1.9 ms is reported as 1, and a null logId is
     * sent as an empty string.
     */
    private fun ImmutableMapBuilder<String, Any?>.putChunkMetrics(metrics: ChunkMetrics) {
        putAll(
            mapOf(
                "log_id" to (metrics.logId ?: ""),
                "panel" to "default",
                "category" to "default",
                "duration" to metrics.chunkTotal.inWholeMilliseconds,
                "network_time" to metrics.networkRead.inWholeMilliseconds,
                "json_time" to metrics.parse.inWholeMilliseconds,
                "io_time" to metrics.modify.inWholeMilliseconds,
                "size" to metrics.chunkBytes,
                "is_proxy" to "1",
            )
        )
    }

    override fun reportSuccess(metrics: ChunkMetrics, type: EffectRequestType) {
        requireNotNull(monitor).monitorStatusRate(
            "ep_common_event",
            0,
            ImmutableMapBuilder<String, Any?>().also { map ->
                map.putChunkMetrics(metrics)
                map.putEffectPaths(type)
            }.build()
        )
    }

    override fun reportFailure(failure: ChunkFailure) {
        requireNotNull(monitor).monitorStatusRate(
            "ep_common_event",
            1,
            ImmutableMapBuilder<String, Any?>().also { map ->
                map["error_msg"] = failure.error.message ?: failure.error::class.simpleName ?: "Unknown error"
                map.putChunkMetrics(failure.metrics)
                map.putEffectPaths(failure.type)
            }.build()
        )
    }
}
