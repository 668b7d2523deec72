/*
 * Describes one competition match state as a match type, an optional competition info and an
 * integer type, with equality and hashing over all three fields, in the same shape as the battle
 * match state.
 */
package app.ui

import com.bytedance.android.live.liveinteract.competition.model.CompetitionInfo

class CompetitionMatchData(
    matchType: MatchType,
    info: CompetitionInfo?,
    type: Int
) : MatchStateBase() {
    val type: Int
    val info: CompetitionInfo?
    val matchType: MatchType

    init {
        this.matchType = matchType
        this.info = info
        this.type = type
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CompetitionMatchData) {
            return false
        }
        val et = other
        if (this.matchType != et.matchType) {
            return false
        }
        if (this.info != et.info) {
            return false
        }
        return this.type == et.type
    }

    public override fun hashCode(): Int {
        // Null info contributes 0; with matchType hash 1, info hash 4 and type 0 the result is
        // (1*31+4)*31+0 = 1085.
        return (((this.matchType.hashCode()
            * 31) + (if (this.info != null) this.info.hashCode() else 0))
                * 31) + this.type
    }

    public override fun toString(): String {
        // Output starts with Competition(, so logs tell it apart from battle matches.
        val sb = StringBuilderUtils.newBuilder()
        sb.append("Competition(matchType=")
        sb.append(this.matchType)
        sb.append(", info=")
        sb.append(this.info)
        sb.append(", type=")
        sb.append(this.type)
        sb.append(')')
        return StringBuilderUtils.build(sb)
    }
}
