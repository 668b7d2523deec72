package app.ui

/**
 * Every MultipleSlots equals every other, and all share one hash code.
 */
class MultipleSlots : ListenerMarker2 {
    override fun equals(other: Any?): Boolean = this === other || other is MultipleSlots

    override fun hashCode(): Int = 0

    override fun toString(): String = "Multiple(slots=null)"
}
