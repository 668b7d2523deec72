/*
 * Holds a running playback snapshot, made of an id, a start time and a total length in
 * milliseconds, and gives it value semantics. Equality, hashing and the text form all use those
 * three fields.
 */
package app.ui

class PlayingState2(
    val id: String,
    val startTimeMillis: Long,
    val totalDurationMillis: Int
) : PlaceholderMarker13 {
    override fun toString(): String {
        return ("Playing(id=" + id + ", startTimeMillis=" + startTimeMillis + ", totalDurationMillis=" + totalDurationMillis + ')')
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // ViewUtils5.hashLong turns the Long start time into an Int before it is mixed in, while
        // equals still compares the full Long.
        result = 31 * result + ViewUtils5.hashLong(startTimeMillis)
        result = 31 * result + totalDurationMillis
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayingState2) return false
        if (id != other.id) return false
        if (startTimeMillis != other.startTimeMillis) return false
        if (totalDurationMillis != other.totalDurationMillis) return false
        return true
    }
}
