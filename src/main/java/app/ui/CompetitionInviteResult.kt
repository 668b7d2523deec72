/*
 * Invite result built from a MatchRoomState, holding its member list as teams and its gift
 * permission.
 */
package app.ui

class CompetitionInviteResult(state: MatchRoomState) : MessageBase() {
    val teams: List<CompetitionTeamBase2> = state.members
    val giftPermission: GiftPermission = state.state
    /**
     * Fixed at null, so it never separates two instances in equals and adds 0 to the hash;
     * equality rests on teams and giftPermission.
     */
    val giftMeta: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompetitionInviteResult) return false
        if (teams != other.teams) return false
        if (giftPermission != other.giftPermission) return false
        if (giftMeta != other.giftMeta) return false
        return true
    }

    override fun hashCode(): Int =
        (teams.hashCode() * 31 + giftPermission.hashCode()) * 31 + (giftMeta?.hashCode() ?: 0)

    override fun toString(): String =
        "CompetitionInviteResult(teams=$teams, giftPermission=$giftPermission, giftMeta=$giftMeta)"
}
