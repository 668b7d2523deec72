/*
 * Holds mutable poll state for one room: timing, vote and entrance flags, the current poll
 * message, availability and end reason.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.PollMessage

class PollInfo2(
    val roomId: Long,
) {

    var timeLeft: Long = 0
    var endTime: Long = 0
    var hasVoted: Boolean = false
    var showPollEntrance: Boolean = false
    /**
     * Declared as a val initialised to false, so it is false for every instance.
     */
    val hasStartPermission: Boolean = false
    var pollMessage: PollMessage? = null
    var pollAvailable: Boolean = false
    var pollEndReason: PollEndReason = PollEndReason.NULL
    var showedShortTouchPreview: Boolean = false

    /**
     * Equality rests on the poll id alone: it holds only when this info has a poll message whose
     * pollId matches the other's, and an info without a message equals only itself.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PollInfo2) return false
        val message = pollMessage ?: return false
        if (message.pollId != other.pollMessage?.pollId) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds every property with multiplier 31, starting from roomId, so the result follows any
        // later change to the vars.
        var result = roomId.hashCode()
        result = result * 31 + timeLeft.hashCode()
        result = result * 31 + endTime.hashCode()
        result = result * 31 + hasVoted.hashCode()
        result = result * 31 + showPollEntrance.hashCode()
        result = result * 31 + hasStartPermission.hashCode()
        result = result * 31 + (pollMessage?.hashCode() ?: 0)
        result = result * 31 + pollAvailable.hashCode()
        result = result * 31 + pollEndReason.hashCode()
        result = result * 31 + showedShortTouchPreview.hashCode()
        return result
    }

    override fun toString(): String =
        "CustomPollInfo(roomId=$roomId, timeLeft=$timeLeft, endTime=$endTime, hasVoted=$hasVoted, " +
            "showPollEntrance=$showPollEntrance, hasStartPermission=$hasStartPermission, pollMessage=$pollMessage, " +
            "pollAvailable=$pollAvailable, pollEndReason=$pollEndReason, showedShortTouchPreview=$showedShortTouchPreview)"
}
