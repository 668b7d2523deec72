/*
 * Pairs a conversation and current user id with mutable, nullable streak data that callers may
 * replace later.
 */
package app.ui

import com.ss.android.ugc.aweme.im.streak.api.StreakData

data class StreakUserFeedbackData(
    val conversationId: String,
    var streakData: StreakData?,
    val curUid: String
) {
    override fun toString(): String = "StreakUserFeedbackData(conversationId=$conversationId, streakData=$streakData, curUid=$curUid)"
}
