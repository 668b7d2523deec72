/*
 * Settlement-start result built from a RoomModeState, with the same two fields and comparison
 * rules as the message form; an instance never equals a CompetitionSettlementStartMessage, since
 * equals checks its own class first.
 */
package app.ui

class CompetitionSettlementStartResult(state: RoomModeState) : MessageBase() {
    val initiator: CompetitionTeamMember = state.mode
    val countTimeConfig: CompetitionCountTimeConfig = state.role

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompetitionSettlementStartResult) return false
        if (initiator != other.initiator) return false
        if (countTimeConfig != other.countTimeConfig) return false
        return true
    }

    override fun hashCode(): Int = initiator.hashCode() * 31 + countTimeConfig.hashCode()

    override fun toString(): String =
        "CompetitionSettlementStartResult(initiator=$initiator, countTimeConfig=$countTimeConfig)"
}
