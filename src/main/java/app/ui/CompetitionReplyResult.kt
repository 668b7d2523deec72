/*
 * Reply result built from a CompetitionConfigState, holding a reply type and a map of AB info
 * keyed by Long.
 */
package app.ui

import com.bytedance.android.live.liveinteract.competition.model.CompetitionABInfo

class CompetitionReplyResult(state: CompetitionConfigState) : MessageBase() {
    val replyType: ReplyType = state.status
    val abInfos: Map<Long, CompetitionABInfo> = state.abInfos

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompetitionReplyResult) return false
        if (replyType != other.replyType) return false
        // Map equality ignores entry order, so two maps with the same key-value pairs match
        // however they were filled.
        if (abInfos != other.abInfos) return false
        return true
    }

    override fun hashCode(): Int = replyType.hashCode() * 31 + abInfos.hashCode()

    override fun toString(): String = "CompetitionReplyResult(replyType=$replyType, abInfos=$abInfos)"
}
