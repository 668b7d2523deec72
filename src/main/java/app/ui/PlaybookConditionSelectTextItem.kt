/*
 * Wraps one ConditionEditData for a list entry. isItemType matches any instance of this class, and
 * isSameItem delegates to equals, which compares only the wrapped data, so a change to the
 * selection, title or numbers turns the entry into a different item.
 */
package app.ui

class PlaybookConditionSelectTextItem(val conditionEditData: ConditionEditData) : ItemMatcher<Any> {

    override fun isSameItem(other: Any): Boolean {
        return other == this
    }

    override fun isItemType(other: Any): Boolean {
        return other is PlaybookConditionSelectTextItem
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaybookConditionSelectTextItem) return false
        val that = other
        if (conditionEditData != that.conditionEditData) return false
        return true
    }

    override fun hashCode(): Int {
        return conditionEditData.hashCode()
    }

    override fun toString(): String {
        return StringBuilderUtils.build(
            StringBuilderUtils.newBuilder()
                .append("PlaybookConditionSelectTextItem(conditionEditData=")
                .append(conditionEditData)
                .append(')')
        )
    }
}
