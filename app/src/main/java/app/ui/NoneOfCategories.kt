package app.ui

/**
 * Never reports itself active, and all instances are equal and share one hash code.
 */
class NoneOfCategories : ConversationFilterCriteria() {

    override fun isActive(): Boolean = false

    override fun equals(other: Any?): Boolean = this === other || other is NoneOfCategories

    override fun hashCode(): Int = 0

    override fun toString(): String = "NoneOf(categories=null)"

}
