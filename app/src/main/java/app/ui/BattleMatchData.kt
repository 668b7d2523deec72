/*
 * Describes one battle match state as a match type, an optional battle info response and an
 * integer type, compared and hashed by value over all three fields.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse

class BattleMatchData(
    matchType: MatchType,
    info: BattleInfoResponse?,
    type: Int
) : MatchStateBase() {
    val type: Int
    val info: BattleInfoResponse?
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
        if (other !is BattleMatchData) {
            return false
        }
        val eu = other
        if (this.matchType != eu.matchType) {
            return false
        }
        if (this.info != eu.info) {
            return false
        }
        return this.type == eu.type
    }

    public override fun hashCode(): Int {
        // Folds the fields with multiplier 31, a null info counting as 0; for matchType hash 2,
        // null info and type 5 the result is (2*31+0)*31+5 = 1927.
        return (((this.matchType.hashCode()
            * 31) + (if (this.info != null) this.info.hashCode() else 0))
                * 31) + this.type
    }

    public override fun toString(): String {
        // The text opens with Match( rather than the class name.
        val sb = StringBuilderUtils.newBuilder()
        sb.append("Match(matchType=")
        sb.append(this.matchType)
        sb.append(", info=")
        sb.append(this.info)
        sb.append(", type=")
        sb.append(this.type)
        sb.append(')')
        return StringBuilderUtils.build(sb)
    }
}
