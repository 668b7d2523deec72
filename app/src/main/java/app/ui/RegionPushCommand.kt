/*
 * Pushed command value with hand-written equality in which all four properties take part. Two
 * instances are equal only when command, reason, params and triggerMsgId all match. params
 * compares as a map, entry by entry.
 */
package app.ui

class RegionPushCommand(
    val command: String,
    val reason: String?,
    val triggerMsgId: String?,
    val params: Map<String, String>?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RegionPushCommand) {
            return false
        }
        if (command != other.command) {
            return false
        }
        if (reason != other.reason) {
            return false
        }
        if (params != other.params) {
            return false
        }
        if (triggerMsgId != other.triggerMsgId) {
            return false
        }
        return true
    }

    /**
     * Folds the fields with multiplier 31, and a null field adds 0. When all three nullables are
     * null, the result is command.hashCode()*29791, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = command.hashCode()
        result = result * 31 + (reason?.hashCode() ?: 0)
        result = result * 31 + (params?.hashCode() ?: 0)
        result = result * 31 + (triggerMsgId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "RegionPushCommand(command=$command, reason=$reason, params=$params, triggerMsgId=$triggerMsgId)"

    companion object {
        const val defaultValue = 0
    }
}
