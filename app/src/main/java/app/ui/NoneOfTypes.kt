package app.ui

/**
 * All NoneOfTypes instances compare equal and share one hash code.
 */
class NoneOfTypes : ConversationFilterBase() {
    override fun equals(other: Any?): Boolean = this === other || other is NoneOfTypes

    override fun hashCode(): Int = 0

    override fun toString(): String = "NoneOf(types=null)"
}
