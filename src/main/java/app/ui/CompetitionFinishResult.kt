/*
 * Result built from a MatchTimerSnapshot, holding a count-time config, a settle reason and a leave
 * uid. An instance never equals a CompetitionFinishMessage with the same values, because equals
 * first requires this exact class.
 */
package app.ui

class CompetitionFinishResult(state: MatchTimerSnapshot) : MessageBase() {
    val countTimeConfig: CompetitionCountTimeConfig = state.role
    val reason: SettleType = state.status
    val leaveUid: Long = state.timeoutMs

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompetitionFinishResult) return false
        if (countTimeConfig != other.countTimeConfig) return false
        if (reason != other.reason) return false
        return leaveUid == other.leaveUid
    }

    override fun hashCode(): Int =
        (countTimeConfig.hashCode() * 31 + reason.hashCode()) * 31 + leaveUid.hashCode()

    override fun toString(): String =
        "CompetitionFinishResult(countTimeConfig=$countTimeConfig, reason=$reason, leaveUid=$leaveUid)"
}
