/*
 * Reads the flattened access-key array from preferences and streams one (channel, access key) pair
 * per stored channel to the collector, and yields nothing when the array is empty.
 */
package app.ui

import com.bytedance.hybrid.spark.roma.RomaGeckoService
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector

internal class RomaAccessKeyChannelsCoroutine(private val service: RomaGeckoService) {
    suspend fun invoke(collector: SuspendCollector<Pair<String, String>>) {
        TraceLogger.begin("RomaGeckoService@d102.getAccessKeyToChannels\$1")
        // Stored as repeated groups: access key, channel count, then that many channels.
        val array = service.prefs.getStringArray("__ak__", arrayOf())
        var index = 0
        while (index < array.size) {
            val accessKey = array[index]
            index++
            val start = index + 1
            val count = CastIntegerProtector.parseInt(array[index])
            for (item in 0 until count) {
                collector.emit(Pair(array[start + item], accessKey))
            }
            // For example, with [k, 2, a, b], the key is at 0, the count at 1 and the channels at
            // 2 and 3, so the index jumps to 4, the next group.
            index = start + count
        }
        TraceLogger.end("RomaGeckoService@d102.getAccessKeyToChannels\$1")
    }
}
