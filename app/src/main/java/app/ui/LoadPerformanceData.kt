/*
 * Mutable record of one load's state, durations, reasons, timestamps and finished flag, which
 * callers write field by field. equals, hashCode and toString all cover the same nine fields, so
 * two records are equal only when every field matches, and the hash follows the current values.
 */
package app.ui

// The constructor argument is not read; every field starts from its default value.
class LoadPerformanceData(initialState: Int = 0) {
    var state: Int = 0

    /**
     * Durations default to -1 rather than 0, so an unset duration differs from a zero one; the
     * next two duration fields follow the same rule.
     */
    var loadDuration: Long = -1

    var showLoadDuration: Long = -1

    var fetchedResourceDuration: Long = -1
    var errorReason: String = ""
    var hideReason: String = "default"
    var selectedTime: Long = 0
    var startLoadTime: Long = 0
    var loadFinish: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadPerformanceData) return false
        if (state != other.state) return false
        if (loadDuration != other.loadDuration) return false
        if (showLoadDuration != other.showLoadDuration) return false
        if (fetchedResourceDuration != other.fetchedResourceDuration) return false
        if (errorReason != other.errorReason) return false
        if (hideReason != other.hideReason) return false
        if (selectedTime != other.selectedTime) return false
        if (startLoadTime != other.startLoadTime) return false
        return loadFinish == other.loadFinish
    }

    override fun hashCode(): Int {
        // Folds in each field with the usual multiply-by-31 step, in the same order as equals; Int
        // overflow simply wraps.
        var result = state
        result = result * 31 + loadDuration.hashCode()
        result = result * 31 + showLoadDuration.hashCode()
        result = result * 31 + fetchedResourceDuration.hashCode()
        result = result * 31 + errorReason.hashCode()
        result = result * 31 + hideReason.hashCode()
        result = result * 31 + selectedTime.hashCode()
        result = result * 31 + startLoadTime.hashCode()
        result = result * 31 + loadFinish.hashCode()
        return result
    }

    override fun toString(): String {
        return "LoadPerformanceData(state=$state, loadDuration=$loadDuration, showLoadDuration=$showLoadDuration, " +
            "fetchedResourceDuration=$fetchedResourceDuration, errorReason=$errorReason, hideReason=$hideReason, " +
            "selectedTime=$selectedTime, startLoadTime=$startLoadTime, loadFinish=$loadFinish)"
    }
}
