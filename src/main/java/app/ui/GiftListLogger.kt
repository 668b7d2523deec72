/*
 * Collects gift-list debug parameters into a string map for a DebugReport. Construction resolves a
 * params provider, may start a gift queue monitor shared through GiftQueueDebugState, and leaves
 * params empty. logState publishes a snapshot of a gift list response in the shared
 * EventCodeTable, both as the latest map and under its log id. It merges that snapshot into params
 * only when the panel request id equals the log id.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.livesdk.gift.model.GiftListResult
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.keva.Keva
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class GiftListLogger(
    context: Context,
    dataChannel: DataChannel?
) : DebugReport {
    val dataChannel: DataChannel? = dataChannel
    var paramsProvider: DataChannelParamsProvider? = null
    var params: MutableMap<String, String>? = null

    init {
        if (paramsProvider == null) {
            // paramsProvider stays null when the locator returns no IGiftService.
            paramsProvider = ServiceLocator26.get(IGiftService::class.java)
                ?.createGiftDebugService(context, dataChannel)
        }
        // The first instance starts the shared gift queue debug monitor when the debug flag is set.
        if ((GiftQueueDebugState.keva.value as Keva).getBoolean("gift_queue_debug_enabled", false)) {
            synchronized(GiftQueueDebugState.lock) {
                // Only the instance that raises refCount to 1 while no monitor exists builds one;
                // later loggers skip this block.
                if (++GiftQueueDebugState.refCount == 1 && GiftQueueDebugState.monitor == null) {
                    GiftQueueDebugState.sequence.set(0L)
                    val monitor = try {
                        GiftQueueMonitor()
                    } catch (e: Exception) {
                        null
                    }
                    GiftQueueDebugState.monitor = monitor
                    if (monitor != null) {
                        try {
                            monitor.start()
                        } catch (e: Exception) {
                            // On a start failure, monitor is cleared and refCount is reset to 0,
                            // so the next flagged logger tries again.
                            GiftQueueDebugState.monitor = null
                            GiftQueueDebugState.refCount = 0
                        }
                    }
                }
            }
        }
        params = mutableMapOf()
    }

    /**
     * Null input is ignored; incoming entries overwrite keys already present.
     */
    fun addParams(map: Map<String, String>?) {
        map?.let {
            if (params == null) params = mutableMapOf()
            params?.putAll(it)
        }
    }

    fun logState(
        result: GiftListResult?,
        source: Int,
        panelRequestId: String?,
        logId: String?,
    ) {
        // True only when both ids are non-blank and equal, e.g. "abc" and "abc"; a null or blank
        // id on either side gives false.
        val reqIdMatch = panelRequestId?.isNotBlank() == true &&
            logId?.isNotBlank() == true &&
            panelRequestId == logId

        val map = buildParamsMap(result, source, logId, panelRequestId)
        // The snapshot is published whatever the id match, and it is empty for a null result.
        EventCodeTable.lastParams.set(map)
        if (logId != null && logId.isNotBlank() && logId.isNotEmpty()) {
            // A repeated log id replaces the earlier map.
            synchronized(EventCodeTable.lock) {
                EventCodeTable.paramsByLogId.put(logId, map)
            }
        }

        EventCodeTable.lastParams.get().takeIf { it.isNotEmpty() }?.let { cached ->
            if (reqIdMatch) {
                params = params ?: mutableMapOf()
                params?.putAll(cached)
            }
        }
    }

    private fun buildParamsMap(
        result: GiftListResult?,
        source: Int,
        logId: String?,
        panelRequestId: String?,
    ): Map<String, String> = buildMap {
        if (result != null) {
            put("GiftListSourceCode", source.toString())
            // Unknown source codes fall back to a label such as UNKNOWN(7), which the next key
            // copies.
            put("GiftListSource",
                EventCodeTable.sourceNames[source] ?: "UNKNOWN($source)")
            put("GiftListListenerSource", get("GiftListSource") ?: "-")
            put("GiftListDurationMs", "-")
            // Current time of day in the default time zone, e.g. 14:03:07.251.
            put("GiftListResponseTime",
                SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(Date(System.currentTimeMillis())))
            put("GiftListPageCount", result.giftPages?.size?.toString() ?: "0")
            put("GiftListTotalGifts",
                result.giftPages?.sumOf { p -> p.gifts?.size ?: 0 }?.toString() ?: "0")
            put("GiftListRefreshStatus", result.refreshStatus.toString())
            put("GiftListIsFullData", result.isFullGiftData.toString())
            // Null or blank strings are reported as "-" here and in the following fields.
            put("GiftListLogId", logId?.takeIf { it.isNotBlank() } ?: "-")
            put("GiftPanelRequestId", panelRequestId?.takeIf { it.isNotBlank() } ?: "-")
            put("GiftListRealtimePassthrough",
                result.realtimeServerPassthrough?.takeIf { it.isNotBlank() } ?: "-")
            put("GiftListRealtimeFromResponse",
                result.realtimeServerPassthrough?.takeIf { it.isNotBlank() } ?: "-")
            put("GiftListStrategyToken", result.strategyToken?.takeIf { it.isNotBlank() } ?: "-")
            put("GiftListStrategyContext",
                result.giftsInfo?.strategyContext?.takeIf { it.isNotBlank() }
                    ?: "-")
            put("GiftListResponseHash", result.responseHash?.takeIf { it.isNotBlank() } ?: "-")
            put("GiftListRoomId", "-")
            put("GiftListRequesterRole", "-")
            put("GiftListTrigger", "-")
        }
    }
}
