/*
 * Wraps one nullable playing flag and compares instances by that flag.
 */
package app.ui

class SeaPdpMultiMediaState  {
    /**
     * Changing this value also changes hashCode, so an instance held in a hashed collection must
     * not be changed.
     */
    var isPlaying: Boolean? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeaPdpMultiMediaState) return false

        if (isPlaying != other.isPlaying) return false

        return true
    }

    override fun hashCode(): Int {
        return isPlaying?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "SeaPdpMultiMediaState(isPlaying=$isPlaying)"
    }


}
