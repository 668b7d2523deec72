/*
 * Holds a mute length as a value type whose equality, hash code and text all come from the single
 * duration field. The companion keeps two negative sentinel instances that equal any other
 * MuteDuration built from the same number.
 */
package app.ui

class MuteDuration(val duration: Long) {
    override fun hashCode(): Int {
        return ViewUtils5.hashLong(duration)
    }

    override fun toString(): String {
        return StringBuilderUtils.toText(
            StringBuilderUtils.newBuilder().append("MuteDuration(duration=").append(duration).append(')')
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The class must match exactly, so a subclass instance with the same duration is not
        // equal.
        if (javaClass != other?.javaClass) {
            return false
        }
        val that: MuteDuration = other as MuteDuration
        if (duration != that.duration) {
            return false
        }
        return true
    }

    companion object {
        val UNLIMITED = MuteDuration(-1)
        val FOREVER = MuteDuration(-2)
    }
}
