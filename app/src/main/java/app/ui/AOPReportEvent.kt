/*
 * Holds one reported action with its time, content and backtrace. Equality and hashing use only
 * actionType, content and backtrace, so two events that differ only in timestamp count as equal.
 */
package app.ui

class AOPReportEvent(
    val actionType: String = "",
    val timestamp: Long = 0,
    val content: String = "",
    val backtrace: String = ""
) {
    override fun equals(other: Any?): Boolean {
        if (other !is AOPReportEvent) return false

        other as AOPReportEvent

        return this.actionType == other.actionType
                && this.content == other.content
                && this.backtrace == other.backtrace
    }

    override fun hashCode(): Int {
        // The hash mixes the same three fields that equals compares, so equal events always share
        // a hash.
        var result = actionType.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + backtrace.hashCode()
        return result
    }

    override fun toString(): String {
        return "AOPReportEvent(actionType='$actionType', timestamp=$timestamp, content='$content', backtrace='$backtrace'"
    }
}
