/*
 * Holds a paused playback snapshot, made of an id plus the position reached and the total length
 * in milliseconds, and gives it value semantics. Equality, hashing and the text form all use
 * exactly these three fields.
 */
package app.ui

class PausedState2(
    val id: String,
    val currentPlaybackTimeMillis: Int,
    val totalDurationMillis: Int
) : PlaceholderMarker13 {
    override fun toString(): String {
        return ("Paused(id=" + id + ", currentPlaybackTimeMillis=" + currentPlaybackTimeMillis + ", totalDurationMillis=" + totalDurationMillis + ')')
    }

    /**
     * Folds the fields in declaration order with multiplier 31, so two instances that equals
     * accepts always get the same hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + currentPlaybackTimeMillis
        result = 31 * result + totalDurationMillis
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PausedState2) return false
        if (id != other.id) return false
        if (currentPlaybackTimeMillis != other.currentPlaybackTimeMillis) return false
        if (totalDurationMillis != other.totalDurationMillis) return false
        return true
    }
}
