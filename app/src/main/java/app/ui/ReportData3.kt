/*
 * Immutable report record holding a start time, status code, success flag, and optional message
 * and log id.
 */
package app.ui

data class ReportData3(
    val beginTime: Long,
    val code: Int,
    val msg: String?,
    val logId: String?,
    val isSuccess: Boolean
) {
    /**
     * Takes the flag before the message and leaves logId null.
     */
    constructor(beginTime: Long, code: Int, isSuccess: Boolean, msg: String?) : this(beginTime, code, msg, null,  isSuccess)

    // Members are listed in a different order than the constructor parameters
    override fun hashCode(): Int {
        // Uses all five fields, so equal records keep equal hashes.
        var result = isSuccess.hashCode()
        result = result * 31 + code
        result = result * 31 + (msg?.hashCode() ?: 0)
        result = result * 31 + beginTime.hashCode()
        result = result * 31 + (logId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ReportData(isSuccess=$isSuccess, code=$code, msg=$msg, beginTime=$beginTime, logId=$logId)"
    }
}
