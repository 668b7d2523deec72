package app.ui

/**
 * Any two AnyOfTypes instances are equal, but hashCode always throws, so avoid hash collections.
 */
class AnyOfTypes : ConversationFilterBase() {
    override fun equals(other: Any?): Boolean = this === other || other is AnyOfTypes

    override fun hashCode(): Int = throw NullPointerException()

    override fun toString(): String = "AnyOf(types=null)"
}
