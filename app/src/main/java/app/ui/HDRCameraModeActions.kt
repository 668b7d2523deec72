/*
 * Wraps the frameReady callback so it can be passed around as one value; equality and hash both
 * defer to that callback, so two wrappers match only when their callbacks compare equal.
 */
package app.ui

class HDRCameraModeActions(val frameReady: () -> Unit) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HDRCameraModeActions) return false
        if (frameReady != other.frameReady) return false
        return true
    }

    override fun hashCode(): Int = frameReady.hashCode()

    override fun toString(): String =
        buildString {
            append("HDRCameraModeActions(")
            append("frameReady=")
            append(this@HDRCameraModeActions.frameReady)
            append(")")
        }
}
