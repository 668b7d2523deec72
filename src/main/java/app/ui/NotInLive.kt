/*
 * Represents a live card for a room that is not live, holding the reason text, the follow flag and
 * an optional share intent, and reporting itself as disabled.
 */
package app.ui

class NotInLive(
    reason: StrRes,
    val isFollowing: Boolean,
    val shareLiveIntent: String?
) : EnabledStateSource {
    val reason: TextSource = reason

    /**
     * Unlike InLive and LiveIsMasked, this starts as false. Like them, it stays out of equals and
     * hashCode.
     */
    override val enabledState: ActionsState<Boolean> = ActionsState(false)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotInLive) return false
        if (reason != other.reason) return false
        if (isFollowing != other.isFollowing) return false
        if (shareLiveIntent != other.shareLiveIntent) return false
        return true
    }

    override fun hashCode(): Int {
        var result = reason.hashCode()
        // The Boolean's hash differs for true and false, so flipping isFollowing alone changes the
        // result.
        result = 31 * result + isFollowing.hashCode()
        result = 31 * result + (shareLiveIntent?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NotInLive(reason=$reason, isFollowing=$isFollowing, shareLiveIntent=$shareLiveIntent)"
    }
}
