package app.ui

/**
 * Any two AnyOfTypes instances are equal and share one hash code.
 */
class AnyOfTypes : ConversationFilterBase() {
    override fun equals(other: Any?): Boolean = this === other || other is AnyOfTypes

    override fun hashCode(): Int = 0

    override fun toString(): String = "AnyOf(types=null)"
}
