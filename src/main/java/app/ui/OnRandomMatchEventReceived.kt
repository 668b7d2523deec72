/*
 * An event carrying one RandomMatchData, with equality, hashing and text based only on that
 * payload.
 */
package app.ui

internal class OnRandomMatchEventReceived(val randomMatchData: RandomMatchData) : LinkPlayerStateEventBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnRandomMatchEventReceived) return false
        if (randomMatchData != other.randomMatchData) return false
        return true
    }

    override fun hashCode(): Int {
        // Delegating to the payload keeps the hash consistent with equals.
        return randomMatchData.hashCode()
    }

    override fun toString(): String {
        return buildString {
            append("OnRandomMatchEventReceived(randomMatchData=$randomMatchData)")
        }
    }
}
