/*
 * Mutable record filled in place by callers; equals and hashCode cover all four fields, so its
 * hash shifts whenever the map or counter changes.
 */
package app.ui

import android.os.Bundle

/**
 * 方法调用的耗时监控数据
 */
class MethodMonitorRecord(val extra: Bundle) {

    val methodCall: StringBuilder = StringBuilder()

    val methodRecords: HashMap<Int, Pair<Long, Long>> = hashMapOf()

    var openMethodCount = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MethodMonitorRecord) return false

        if (extra != other.extra) return false
        // StringBuilder keeps Object equality, so this matches only the same builder instance, not
        // merely equal text.
        if (methodCall != other.methodCall) return false
        if (methodRecords != other.methodRecords) return false
        if (openMethodCount != other.openMethodCount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = extra.hashCode()
        result = 31 * result + methodCall.hashCode()
        result = 31 * result + methodRecords.hashCode()
        // For example, result 10 and a count of 2 give 31*10+2 = 312.
        result = 31 * result + openMethodCount
        return result
    }

    override fun toString(): String {
        return "MethodMonitorRecord(extra=$extra, methodCall=$methodCall, methodRecords=$methodRecords, openMethodCount=$openMethodCount)"
    }
}
