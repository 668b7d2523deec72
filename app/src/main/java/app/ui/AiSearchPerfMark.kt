/*
 * Records one named timing point with its elapsed milliseconds, extra values and counters, all
 * compared by value.
 */
package app.ui

class AiSearchPerfMark(
    val point: String,
    val extras: Map<String, Any>,
    val counters: Map<String, Long>,
    val elapsedMs: Long
) {
    /**
     * Maps compare by their entries, so marks with equal point, elapsedMs and the same key-value
     * pairs are equal whatever the map type or insertion order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AiSearchPerfMark) return false

        if (point != other.point) return false
        if (elapsedMs != other.elapsedMs) return false
        if (extras != other.extras) return false
        if (counters != other.counters) return false

        return true
    }

    override fun hashCode(): Int {
        var result = point.hashCode()
        result = 31 * result + elapsedMs.hashCode()
        result = 31 * result + extras.hashCode()
        result = 31 * result + counters.hashCode()
        return result
    }

    override fun toString(): String {
        return "AiSearchPerfMark(point=$point, elapsedMs=$elapsedMs, extras=$extras, counters=$counters)"
    }
}
