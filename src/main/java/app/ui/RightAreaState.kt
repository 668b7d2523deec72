/*
 * Holds the right area's common and avatar item sizes and a forced button-text visibility, with
 * equality, hashing and text built from all three fields.
 */
package app.ui

class RightAreaState(
    val commonItemSize: AvatarEvent,
    val avatarItemSize: AvatarEvent,
    val forceBtnTextVisibility: Int
) : ViewState {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RightAreaState) return false

        if (commonItemSize != other.commonItemSize) return false
        if (avatarItemSize != other.avatarItemSize) return false
        if (forceBtnTextVisibility != other.forceBtnTextVisibility) return false

        return true
    }

    override fun hashCode(): Int {
        var result = commonItemSize.hashCode()
        result = 31 * result + avatarItemSize.hashCode()
        // Uses the usual fold with a multiplier of 31, so states that are equal in all three
        // fields always share a hash.
        result = 31 * result + forceBtnTextVisibility
        return result
    }

    override fun toString(): String {
        return "RightAreaState(commonItemSize=$commonItemSize, avatarItemSize=$avatarItemSize, forceBtnTextVisibility=$forceBtnTextVisibility)"
    }


}
