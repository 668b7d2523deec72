/*
 * View state carrying a post id and an optional wrapped, nullable flag. equals and hashCode cover
 * both fields, and a null isRecTag adds 0 to the hash.
 */
package app.ui

class AvoidUpvoteState(
    val isRecTag: OneShot<Boolean?>?,
    val aid: String,
) : ViewState {
    override fun toString(): String = "AvoidUpvoteState(aid=$aid, isRecTag=$isRecTag)"

    override fun hashCode(): Int {
        var result = aid.hashCode()
        result = 31 * result + (isRecTag?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AvoidUpvoteState) return false
        if (aid != other.aid) return false
        if (isRecTag != other.isRecTag) return false
        return true
    }
}
