/*
 * Holds a mention's display name, user id and position, plus a range assigned after creation;
 * equality and hashing compare all four.
 */
package app.ui

class MentionSpan3(
    val name: String?,
    val uid: String?,
    val position: Int,
) {

    /**
     * Range is mutable and is part of equals and hashCode, so assigning it changes the object's
     * hash.
     */
    var range: SpanRange? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MentionSpan3) return false

        if (position != other.position) return false
        if (name != other.name) return false
        if (uid != other.uid) return false
        return range == other.range
    }

    override fun hashCode(): Int {
        var result = uid?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + position
        result = 31 * result + (range?.hashCode() ?: 0)
        return result
    }
}
