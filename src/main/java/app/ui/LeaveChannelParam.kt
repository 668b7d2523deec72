package app.ui

import com.bytedance.android.livesdk.chatroom.model.multiguestv3.BizLeaveParams

/**
 * Bundles the inputs for leaving a channel: a source string, optional BizLeaveParams and an
 * integer reason, with value equality and hashing over these and notSuggestToUid.
 */
class LeaveChannelParam(
    val leaveSource: String,
    val bizLeaveParams: BizLeaveParams?,
    val leaveReason: Int,
) {
    /**
     * Fixed at 0 for every instance, so this field never makes two params unequal and always adds
     * 0 before the next multiply by 31 in hashCode.
     */
    val notSuggestToUid: Long = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaveChannelParam) return false
        if (leaveSource != other.leaveSource) return false
        if (notSuggestToUid != other.notSuggestToUid) return false
        if (bizLeaveParams != other.bizLeaveParams) return false
        if (leaveReason != other.leaveReason) return false
        return true
    }

    override fun hashCode(): Int {
        var result = leaveSource.hashCode()
        result = 31 * result + notSuggestToUid.hashCode()
        result = 31 * result + (bizLeaveParams?.hashCode() ?: 0)
        // An Int is its own hash, so the reason is added as is; for example, reason 3 raises the
        // result by exactly 3.
        result = 31 * result + leaveReason
        return result
    }

    override fun toString(): String =
        buildString {
            append("LeaveChannelParam(")
            append("leaveSource=")
            append(this@LeaveChannelParam.leaveSource)
            append(", notSuggestToUid=")
            append(this@LeaveChannelParam.notSuggestToUid)
            append(", bizLeaveParams=")
            append(this@LeaveChannelParam.bizLeaveParams)
            append(", leaveReason=")
            append(this@LeaveChannelParam.leaveReason)
            append(")")
        }
}
