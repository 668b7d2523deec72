/*
 * Settlement-end message built from a PunishState, copying six of its values: team scores, match
 * result, settle reason, leave uid, count-time config and optional punish extra info. Equality
 * compares all six in declaration order and stops at the first mismatch.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.live.match.MatchPunishExtraInfo

class CompetitionSettlementEndMessage(state: PunishState) : CompetitionMessage2() {
    val teamScores: List<TeamScoreInfo> = state.items
    val result: MatchResult5 = state.teamType
    val reason: SettleType = state.punishType
    val leaveUid: Long = state.timeout
    val countTimeConfig: CompetitionCountTimeConfig = state.config
    /**
     * The only nullable field; a null value equals another null and contributes 0 to the hash.
     */
    val matchPunishExtraInfo: MatchPunishExtraInfo? = state.extraInfo

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompetitionSettlementEndMessage) return false
        if (teamScores != other.teamScores) return false
        if (result != other.result) return false
        if (reason != other.reason) return false
        if (leaveUid != other.leaveUid) return false
        if (countTimeConfig != other.countTimeConfig) return false
        if (matchPunishExtraInfo != other.matchPunishExtraInfo) return false
        return true
    }

    /**
     * Six-field fold with multiplier 31, so the hash of teamScores is weighted by 31^5 = 28629151,
     * and the sum wraps on overflow.
     */
    override fun hashCode(): Int =
        ((((teamScores.hashCode() * 31 + result.hashCode()) * 31 + reason.hashCode()) * 31 + leaveUid.hashCode()) * 31 +
            countTimeConfig.hashCode()) * 31 + (matchPunishExtraInfo?.hashCode() ?: 0)

    override fun toString(): String =
        "CompetitionSettlementEndMessage(teamScores=$teamScores, result=$result, reason=$reason, leaveUid=$leaveUid, " +
            "countTimeConfig=$countTimeConfig, matchPunishExtraInfo=$matchPunishExtraInfo)"
}
