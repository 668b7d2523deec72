/*
 * Marker result wrapping one target uid string, with equality, hashing and text form all taken
 * from that uid alone.
 */
package app.ui

class SuccessResult21(val targetUid: String) : BaseMarker {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessResult21) return false
        return if (targetUid != other.targetUid) false else true
    }

    override fun hashCode(): Int {
        return targetUid.hashCode()
    }

    override fun toString(): String {
        return "Success(targetUid=" + targetUid + ')'
    }
}
