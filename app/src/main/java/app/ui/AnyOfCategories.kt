package app.ui

/**
 * isActive is always false, and any two instances compare equal, though hashCode always throws.
 */
class AnyOfCategories : ConversationFilterCriteria() {

    override fun isActive(): Boolean = false

    override fun equals(other: Any?): Boolean = this === other || other is AnyOfCategories

    override fun hashCode(): Int = throw NullPointerException()

    override fun toString(): String = "AnyOf(categories=null)"

}
