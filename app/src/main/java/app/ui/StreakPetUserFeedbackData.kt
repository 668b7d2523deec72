/*
 * Holds a conversation id and current user id together with a replaceable pet snapshot. Equality
 * and hashing cover all three fields, so a record's identity changes whenever streakPetData is
 * reassigned.
 */
package app.ui

import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetData

class StreakPetUserFeedbackData(
    val conversationId: String,
    var streakPetData: StreakPetData?,
    val curUid: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StreakPetUserFeedbackData) return false

        if (conversationId != other.conversationId) return false
        if (streakPetData != other.streakPetData) return false
        if (curUid != other.curUid) return false

        return true
    }

    /**
     * Combines the three field hashes with the 31-multiplier scheme. A null streakPetData counts
     * as 0, which keeps the hash consistent with equals.
     */
    override fun hashCode(): Int {
        var result = conversationId.hashCode()
        result = 31 * result + (streakPetData?.hashCode() ?: 0)
        result = 31 * result + curUid.hashCode()
        return result
    }

    override fun toString(): String {
        return "StreakPetUserFeedbackData(conversationId=$conversationId, streakPetData=$streakPetData, curUid=$curUid)"
    }

}
