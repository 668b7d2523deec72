/*
 * Holds one action callback as a value; equals, hashCode and toString all defer to that callback,
 * so two holders are equal exactly when their callbacks compare equal.
 */
package app.ui

class Photo2StickerPreviewMaskAction(val action: () -> Unit) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Photo2StickerPreviewMaskAction) return false
        if (action != other.action) return false
        return true
    }

    override fun hashCode(): Int = action.hashCode()

    override fun toString(): String =
        buildString {
            append("Photo2StickerPreviewMaskAction(")
            append("action=")
            append(this@Photo2StickerPreviewMaskAction.action)
            append(")")
        }
}
