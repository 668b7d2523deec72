/*
 * Bundles a start time, a rev time and an optional timeout task, and gives them value equality,
 * hashing and a readable string, all built from those three fields.
 */
package app.ui

class BlackScreenInfo(
    val startTime: Long,
    timeoutTask: BlackScreenTimeoutTask?,
    val revTime: Long,
) {
    /**
     * Stored as a Runnable, so code using this property sees only run, not the rest of
     * BlackScreenTimeoutTask.
     */
    val timeoutTask: Runnable? = timeoutTask

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlackScreenInfo) return false

        if (startTime != other.startTime) return false
        if (revTime != other.revTime) return false
        // Two null tasks count as equal, and a null task never equals a non-null one.
        if (timeoutTask != other.timeoutTask) return false

        return true
    }

    override fun hashCode(): Int {
        var result = startTime.hashCode()
        result = 31 * result + revTime.hashCode()
        // A null task adds 0, keeping the hash consistent with equals.
        result = 31 * result + (timeoutTask?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return buildString {
            append("BlackScreenInfo(")
            append("startTime=")
            append(startTime)
            append(", ")
            append("revTime=")
            append(revTime)
            append(", ")
            append("timeoutTask=")
            append(timeoutTask)
            append(')')
        }
    }
}
