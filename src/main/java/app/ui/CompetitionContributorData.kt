/*
 * Carries a contributor update for one competition, taken field by field from a
 * CompetitionContributorData2, and gives it value equality, hashing and a readable form so
 * messages can be compared and logged.
 */
package app.ui

import com.bytedance.android.live.liveinteract.competition.model.CompetitionResultsTeamInfo

class CompetitionContributorData(em: CompetitionContributorData2) : CompetitionMessage2() {
    val battleType: Int
    val channelId: Long
    val competitionId: Long
    val teamInfos: List<CompetitionResultsTeamInfo>

    companion object {
        const val DEFAULT_TYPE: Int = 0
    }

    init {
        battleType = em.battleType
        channelId = em.channelId
        competitionId = em.competitionId
        teamInfos = em.teamInfos
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CompetitionContributorData) {
            return false
        }
        val el = other
        if (this.battleType != el.battleType) {
            return false
        }
        if (this.channelId != el.channelId) {
            return false
        }
        if (this.competitionId != el.competitionId) {
            return false
        }
        // Team lists are equal only when they hold equal elements in the same order.
        return this.teamInfos == el.teamInfos
    }

    public override fun hashCode(): Int {
        // Combines battleType, both ids passed through ViewUtils5.hashLong, and the team list hash
        // with multiplier 31, in the same field order that equals checks.
        return (((((this.battleType * 31) + ViewUtils5.hashLong(this.channelId)) * 31) + ViewUtils5.hashLong(
            this.competitionId
        )) * 31) + this.teamInfos.hashCode()
    }

    public override fun toString(): String {
        return StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("CompetitionContributorData(battleType=")
                .append(this.battleType).append(", channelId=").append(this.channelId)
                .append(", competitionId=").append(this.competitionId)
                .append(", teamInfos=").append(this.teamInfos)
                .append(')')
        )
    }
}
