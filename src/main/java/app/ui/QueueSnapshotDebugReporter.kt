/*
 * Builds a JSON snapshot of a gift message queue and hands it to the debug queue monitor,
 * returning whether it was delivered. Each GiftSendRecord becomes a GiftQueueDebugMessage through
 * the layout codec registered for GiftMessage. The room, anchor and user ids come from the debug
 * panel's base params, and a shared counter in GiftDebugHolder numbers each report.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.debug.IDebugService
import com.bytedance.android.livesdk.model.message.GiftMessage
import com.bytedance.android.livesdkapi.host.IHostAppContext
import java.util.LinkedHashMap
import org.json.JSONArray
import org.json.JSONObject

object QueueSnapshotDebugReporter {
    @JvmStatic
    fun reportQueueSnapshot(
        isSelfQueue: Boolean,
        messages: List<GiftSendRecord>,
        dequeued: GiftSendRecord?
    ): Boolean {
        // Reports only in a local test build that has a debug panel and a queue monitor. The
        // monitor is checked under GiftDebugHolder.lock.
        if (!ServiceLocator12.get(IHostAppContext::class.java).isLocalTest) {
            return false
        }
        if (ServiceLocator12.get(IDebugService::class.java)?.debugPanel == null) {
            return false
        }
        synchronized(GiftDebugHolder.lock) {
            if (GiftDebugHolder.queueMonitor == null) return false
        }
        // Both codecs for GiftMessage are needed. If either is missing, no record can be
        // converted.
        val layoutCodec = LayoutCodecRegistry.getLayoutCodec(GiftMessage::class.java)
        val protoEncoder = LayoutCodecRegistry.getProtoEncoder(GiftMessage::class.java)
        if (protoEncoder == null || layoutCodec == null) {
            return false
        }
        val encodeResult = EncodeResultHolder()
        // One EncodeResultHolder is reused for every record, so decoded is read right after each
        // getLayout call. A null decode yields an empty entry with timestamp 0.
        val listToJSON = { arg: GiftSendRecord ->
            layoutCodec.getLayout(
                arg,
                protoEncoder,
                encodeResult)
            val decoded = encodeResult.decoded
            if (decoded == null) {
                GiftQueueDebugMessage(
                    giftWords = "",
                    sender = "",
                    message = "",
                    timestamp = 0L
                )
            } else {
                GiftQueueDebugMessage(
                    giftWords = decoded.giftWords,
                    sender = decoded.sender,
                    message = decoded.message,
                    timestamp = decoded.timestamp
                )
            }
        };
        val queueTypeStr = if (isSelfQueue) "selfQueue" else "outerQueue"
        val queueArray = messages.map { listToJSON(it) }
        val curRecord = dequeued?.let { listToJSON(it) }
        val debugPanel = ServiceLocator12.get(IDebugService::class.java)?.debugPanel
        // A missing provider or missing keys in the base params end up as empty strings in the
        // JSON.
        val baseParams: Map<String, String> = if (debugPanel != null) {
            val panel = debugPanel as GiftDebugPanel
            panel.baseParamsProvider?.getBaseParams(panel.paramsSource) ?: LinkedHashMap()
        } else {
            emptyMap()
        }
        val messagesArray = JSONArray()
        for (msg in queueArray) {
            messagesArray.put(GiftQueueDebugJsonWriter.toJson(msg))
        }
        val json = JSONObject()
        json.put("type", "queue_snapshot")
        json.put("room_id", baseParams["RoomId"] ?: "")
        json.put("anchor_id", baseParams["AnchorId"] ?: "")
        json.put("user_id", baseParams["UserId"] ?: "")
        // For example, isSelfQueue false, two records and no dequeued record give queueType
        // outerQueue, a two-item messages array and no dequeued key.
        json.put("queueType", queueTypeStr)
        json.put("messages", messagesArray)
        if (curRecord != null) {
            json.put("dequeued", GiftQueueDebugJsonWriter.toJson(curRecord))
        }
        val requestSource = if (ServiceLocator12.get(IDebugService::class.java)?.debugPanel != null) {
            // Each attempt that reaches this point takes the next number from the shared counter.
            json.put("seq", GiftDebugHolder.seq.incrementAndGet())
            val monitor = GiftDebugHolder.queueMonitor
            if (monitor == null) {
                return false
            }
            // An exception from reportJson is caught and returned as false.
            try {
                monitor.reportJson(ViewUtils.toJsonString(json))
                true
            } catch (e: Exception) {
                false
            }
        } else {
            false
        }
        return requestSource
    }
}
