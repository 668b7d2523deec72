package app.ui

/**
 * Every MultipleSlots equals every other, but hashCode always throws, so keep out of hash maps.
 */
class MultipleSlots : ListenerMarker2 {
    override fun equals(other: Any?): Boolean = this === other || other is MultipleSlots

    override fun hashCode(): Int = throw NullPointerException()

    override fun toString(): String = "Multiple(slots=null)"
}
