package app.ui

import java.util.concurrent.ConcurrentHashMap

internal object DurationTracker {
    val sessionDurations = ConcurrentHashMap<String, MutableMap<DurationKey, Long>>()
    val pendingDurations = ConcurrentHashMap<String, MutableMap<DurationKey, Long>>()

    /**
     * Sums, per group, the time elapsed since each entry's last timestamp, then resets those timestamps to now.
     * Entries equal to [paramKey] are removed, and groups left empty are dropped.
     *
     * @param paramKey the key whose entries are removed
     * @param durations the timestamps to flush, grouped by key
     * @return the totals as `key=duration;` pairs
     */
    fun flushDurations(
        paramKey: ParamKey,
        durations: ConcurrentHashMap<String, MutableMap<DurationKey, Long>>
    ): String {
        // One timestamp for the whole flush, so every group is measured to the same instant.
        val currentTime = System.currentTimeMillis()
        val serializedDurations = StringBuilder()
        durations.forEach { (orderId, orderDurations) ->
            var totalExpRealDuration = 0L
            orderDurations.forEach { (duration, lastTime) ->
                val realElapsed = currentTime - lastTime
                // Timestamps of 0 are not counted.
                if (lastTime > 0) totalExpRealDuration += realElapsed
                // Restart the entry at now, so the next flush counts only later time.
                orderDurations[duration] = currentTime
                if (paramKey == duration) {
                    orderDurations.remove(duration)
                }
                if (orderDurations.isEmpty()) {
                    durations.remove(orderId)
                }
            }
            // E.g. stamps 1000 and 4000 at now 5000 give "id=5000;"; a group dropped above still
            // appears.
            serializedDurations.apply {
                append(orderId)
                append("=")
                append(totalExpRealDuration)
                append(";")
            }
        }
        return serializedDurations.toString()
    }
}
