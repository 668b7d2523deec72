package app.ui

/**
 * isActive is always false, and any two instances compare equal and share one hash code.
 */
class AnyOfCategories : ConversationFilterCriteria() {

    override fun isActive(): Boolean = false

    override fun equals(other: Any?): Boolean = this === other || other is AnyOfCategories

    override fun hashCode(): Int = 0

    override fun toString(): String = "AnyOf(categories=null)"

}
