/*
 * View state wrapping one optional search item; two states are equal when their items are equal or
 * both null.
 */
package app.ui

class ECPhotoSearchBubbleState(val state: SearchItemBase? = null) : ViewState {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ECPhotoSearchBubbleState) return false
        if (state != other.state) return false
        return true
    }
    override fun hashCode(): Int {
        // A null item hashes to 0.
        var result = state?.hashCode() ?: 0
        return result
    }
    override fun toString(): String = "ECPhotoSearchBubbleState(state=$state)"
}
