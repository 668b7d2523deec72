/*
 * Records the start of a pull as a ChannelHolder7 event, with integer inbox and reason codes and
 * optional trigger parameters, all used in comparison and hashing.
 */
package app.ui

class PullStarted(
    val inbox: Int,
    val reason: Int,
    val triggerParams: Map<String, Any>?,
) : ChannelHolder7 {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PullStarted) return false
        if (inbox != other.inbox) return false
        if (reason != other.reason) return false
        if (triggerParams != other.triggerParams) return false
        return true
    }

    override fun hashCode(): Int {
        // The Int fields are used directly in the hash. For example, inbox 1, reason 2 and null
        // parameters give (31*1+2)*31+0 = 1023.
        var result = inbox
        result = 31 * result + reason
        result = 31 * result + (triggerParams?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PullStarted(inbox=$inbox, reason=$reason, triggerParams=$triggerParams)"
    }
}
