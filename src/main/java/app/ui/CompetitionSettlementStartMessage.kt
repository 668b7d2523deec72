/*
 * Settlement-start message built from a ModeStateHolder, holding the initiating team member and
 * the count-time config; equality and hashing use both fields, with initiator weighted by 31.
 */
package app.ui

class CompetitionSettlementStartMessage(state: ModeStateHolder) : CompetitionMessage2() {
    val initiator: CompetitionTeamMember = state.mode
    val countTimeConfig: CompetitionCountTimeConfig = state.role

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompetitionSettlementStartMessage) return false
        if (initiator != other.initiator) return false
        if (countTimeConfig != other.countTimeConfig) return false
        return true
    }

    override fun hashCode(): Int = initiator.hashCode() * 31 + countTimeConfig.hashCode()

    override fun toString(): String =
        "CompetitionSettlementStartMessage(initiator=$initiator, countTimeConfig=$countTimeConfig)"
}
