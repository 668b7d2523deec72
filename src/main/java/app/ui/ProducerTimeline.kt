/*
 * Turns an image request's monitor JSON into start and end timestamps for a fixed list of pipeline
 * producers, then derives decode and overall timings from them. init fills producers in the list's
 * order rather than the JSON's, and fills producerMap by name. The lazy properties read these only
 * on first access, after construction. end_request_time from extras anchors the decode start and
 * end values.
 */
package app.ui

import org.json.JSONObject

/** producer 时间线封装 */
class ProducerTimeline(imageMonitorJson: JSONObject?, private val extras: Map<String, Long>) {
    private val imageMonitorData: JSONObject? = imageMonitorJson?.optJSONObject("image_monitor_data")
    private var producers: List<ProducerInfo> = emptyList()
    private var producerMap: Map<String, ProducerInfo> = emptyMap()
    /**
     * This order sets the order of producers, which producerStart, producerEnd and
     * decodeSourceDuration depend on.
     */
    private val producerNames = listOf(
        "BitmapMemoryCacheGetProducer",
        "BackgroundThreadHandoffProducer",
        "BitmapMemoryCacheProducer",
        "EncodedMemoryCacheProducer",
        "DiskCacheProducer",
        "NetworkFetchProducer",
        "DiskCacheWriteProducer",
        "DecodeProducer"
    )

    private val decodeStartLazy = lazy {
        // Decode start is end_request_time minus the decode duration: an end of 1000 with decode
        // running 900 to 950 gives 950; the result is null if either value is missing.
        getProducerDuration("DecodeProducer")?.let { cost ->
            val endTime = extras["end_request_time"]
            if (endTime != null) {
                return@lazy endTime - cost
            } else {
                return@lazy null
            }
        }
    }
    val decodeStart: Long?
        get() = decodeStartLazy.value

    val decodeSourceDuration: Pair<Long?, String?>
        get() {
            // Returns null and null when there is no decode entry, and null with DecodeProducer
            // when decode has no start.
            val decodeNode = producerMap["DecodeProducer"] ?: return Pair<Long?, String?>(
                null,
                null
            )
            val current = decodeNode.start
            if (current == null) return Pair<Long?, String?>(null, "DecodeProducer")
            val decodeIndex = producers.indexOfFirst { it.name == "DecodeProducer" }
            if (decodeIndex == -1) return Pair<Long?, String?>(null, null)
            // Walks back to the nearest earlier producer that has an end: a disk cache ending at
            // 880 and decode starting at 900 give 20 and DiskCacheProducer.
            for (i in decodeIndex - 1 downTo 0) {
                val producer = producers[i]
                val end = producer.end
                if (end != null) {
                    return Pair<Long?, String?>(current - end, producer.name)
                }
            }
            return Pair<Long?, String?>(null, null)
        }
    private val decodeEndLazy = lazy {
        // Yields end_request_time, but only when the decode duration can be computed.
        getProducerDuration("DecodeProducer")?.let { cost ->
            val endTime = extras["end_request_time"]
            endTime
        }
    }
    val decodeEnd: Long?
        get() = decodeEndLazy.value

    private val producerEndLazy = lazy {
        // Takes the last non-null end, scanning back from the end of the list.
        val lastNonNullEnd = producers.asReversed().firstNotNullOfOrNull { i -> i.end }
        lastNonNullEnd
    }
    val producerEnd: Long?
        get() = producerEndLazy.value

    private val producerStartLazy = lazy {
        // Uses only the start of the first listed producer; it is null if that producer lacks a
        // start, even when later ones have one.
        producers.firstOrNull()?.start
    }
    val producerStart: Long?
        get() = producerStartLazy.value

    init {
        imageMonitorData?.let { data ->
            val list = arrayListOf<ProducerInfo>()
            val map = linkedMapOf<String, ProducerInfo>()
            for (name in producerNames) {
                if (!data.has(name)) continue
                val node = data.optJSONObject(name) ?: continue
                val hasStart = node.has("producer_start") && !node.isNull("producer_start")
                val hasEnd = node.has("producer_end") && !node.isNull("producer_end")
                // Producers that are absent, are not objects, or have neither timestamp are
                // skipped; one timestamp is enough to keep a producer.
                if (!hasStart && !hasEnd) continue
                val s = parseTimestamp("producer_start", node)
                val e = parseTimestamp("producer_end", node)
                val info = ProducerInfo(name, s, e)
                list += info
                map[name] = info
            }
            producers = list
            producerMap = map
        }
    }

    companion object {
        /**
         * Accepts numbers and numeric strings, so 1500 or "1500" both give 1500; anything else, or
         * any error, gives null.
         */
        private fun parseTimestamp(key: String, obj: JSONObject): Long? {
            return try {
                if (!obj.has(key) || obj.isNull(key)) return null
                when (val v = obj.get(key)) {
                    is Number -> v.toLong()
                    is String -> v.toLongOrNull()
                    else -> null
                }
            } catch (_: Throwable) {
                null
            }
        }
    }

    /**
     * Null unless both timestamps exist; otherwise end minus start.
     */
    fun getProducerDuration(name: String): Long? {
        val info = producerMap[name] ?: return null
        val s = info.start ?: return null
        val e = info.end ?: return null
        return e - s
    }
}
