/*
 * Competition message built from a MatchTimerState, taking three of its values as settle reason,
 * leave uid and count-time config; equality and hashing use all three in declaration order.
 */
package app.ui

class CompetitionFinishMessage(state: MatchTimerState) : CompetitionMessage2() {
    val reason: SettleType = state.status
    val leaveUid: Long = state.timeoutMs
    val countTimeConfig: CompetitionCountTimeConfig = state.role

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompetitionFinishMessage) return false
        if (reason != other.reason) return false
        if (leaveUid != other.leaveUid) return false
        if (countTimeConfig != other.countTimeConfig) return false
        return true
    }

    /**
     * Reason's hash is weighted by 31 squared and leaveUid's by 31, so moving values between
     * fields changes the result.
     */
    override fun hashCode(): Int =
        (reason.hashCode() * 31 + leaveUid.hashCode()) * 31 + countTimeConfig.hashCode()

    override fun toString(): String =
        "CompetitionFinishMessage(reason=$reason, leaveUid=$leaveUid, countTimeConfig=$countTimeConfig)"
}
