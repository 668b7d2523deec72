package app.ui

/**
 * Never reports itself active, all instances are equal, and hashing any of them always throws.
 */
class NoneOfCategories : ConversationFilterCriteria() {

    override fun isActive(): Boolean = false

    override fun equals(other: Any?): Boolean = this === other || other is NoneOfCategories

    override fun hashCode(): Int = throw NullPointerException()

    override fun toString(): String = "NoneOf(categories=null)"

}
