/*
 * Wraps a CountdownContent with whether it came from SEI data, an optional media operator, and a
 * finish flag that updateRecord sets. Equality and hashing cover all four values, including that
 * mutable flag.
 */
package app.ui

import alrelin.linkmic.common.LinkerMediaChangeOperator
import webcast.data.multi_guest_play.CountdownContent

class CountdownRecord(
    val content: CountdownContent,
    val fromSei: Boolean = false,
    val mediaOperator: LinkerMediaChangeOperator? = null,
) {
    // Set to true once the record reaches the finish state
    var isFinishCountdown: Boolean? = null

    override fun toString(): String {
        val linkmicId = content.countdownUser?.linkmicId
        val status = content.status
        val countdownId = content.countdownId
        return "CountdownRecord(linkmicId:$linkmicId, status= $status, countdownId='$countdownId', " +
                "isFromSei = $fromSei), isFinishCountdown = $isFinishCountdown"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CountdownRecord) return false
        if (content != other.content) return false
        if (fromSei != other.fromSei) return false
        if (mediaOperator != other.mediaOperator) return false
        if (isFinishCountdown != other.isFinishCountdown) return false
        return true
    }

    /**
     * isFinishCountdown is part of the hash, so setting it changes the hash code of a record
     * already held in a hash-based collection.
     */
    override fun hashCode(): Int {
        var result = content.hashCode()
        result = 31 * result + fromSei.hashCode()
        result = 31 * result + (mediaOperator?.hashCode() ?: 0)
        result = 31 * result + (isFinishCountdown?.hashCode() ?: 0)
        return result
    }
}
