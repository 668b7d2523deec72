/*
 * Buffers attribution items and uploads them as one batch, either at once when the caller asks,
 * when the queued sizes reach 50000, or after a delay posted on a handler. add appends the item
 * and picks one of these paths; flush swaps out the pending list, wraps it in an encoded message
 * inside a perf batch and hands the upload to a background task.
 */
package app.ui

import com.bytedance.scalpel.protos.AttributionMsg
import com.bytedance.scalpel.protos.PerfData
import okio.ByteString

object AttributionBatcher {
    var pendingItems = ArrayList<AttributionMsg.AttributionItemMsg>()
    var pendingAmount = 0
    /**
     * Counts posted delayed flushes; add keeps it at 0 or 1, and the runnable resets it.
     */
    var scheduledCount = 0
    val flushRunnable = Runnable {
        scheduledCount = 0
        flush()
    }

    fun flush() {
        val size = pendingItems.size
        if (size == 0) return
        // Swapping in a fresh list keeps later additions out of the batch being sent.
        val list = pendingItems
        pendingItems = ArrayList()
        pendingAmount = 0
        val msg = AttributionMsg.Builder().apply {
            items = list
        }.build()

        val now = System.currentTimeMillis()
        val request = PerfDataBatch.Builder().apply {
            time_ms = MonitorApi.lastActiveTime()
            tag = MonitorApi.metricsTag
            items.add(PerfData.Builder().apply {
                time_ms = now
                type = PerfDataType.TypeAttribution.value
                payload = ByteString.of(*msg.encode())
            }.build())
        }.build()

        val body = AttributionRequest(request)
        BackgroundTasks.execute { AttributionApiHolder.api.value?.upload(body) }
    }

    fun add(list: ArrayList<Any>, size: Int, tag: String, type: SampleType, immediate: Boolean) {
        val item = AttributionMsg.AttributionItemMsg.Builder().apply {
            this.tag = tag
            sampleType = type.value
            values = list
        }.build()
        pendingItems.add(item)
        pendingAmount += size
        // pendingAmount sums caller-given sizes, not item counts: sizes 30000 then 20000 reach
        // 50000 and flush at once. A delayed flush that is already posted still runs and returns
        // early if the list is empty.
        if (immediate || pendingAmount >= 50000) {
            flush()
            return
        }

        // only one delayed flush is scheduled at a time
        if (++scheduledCount > 1) {
            // The increment is undone so the counter stays at 1 while a flush is already posted.
            --scheduledCount
            return
        }
        val handler = Handlers.provider.handler()
        handler.postDelayed(flushRunnable, Handlers.settings.delayMs)
    }
}
