package app.ui

/**
 * All NoneOfTypes instances compare equal, while hashing always throws, so never use them as keys.
 */
class NoneOfTypes : ConversationFilterBase() {
    override fun equals(other: Any?): Boolean = this === other || other is NoneOfTypes

    override fun hashCode(): Int = throw NullPointerException()

    override fun toString(): String = "NoneOf(types=null)"
}
