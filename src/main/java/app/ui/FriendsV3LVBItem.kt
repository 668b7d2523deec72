/*
 * List cell whose identity and content checks rest on data-class equality of type and orderType,
 * with no change payload.
 */
package app.ui

data class FriendsV3LVBItem(
    override val type: String = "cell_lvb",
    val orderType: Int = 0,
) : KeyedItem {

    override fun areItemTheSame(other: DiffItem2): Boolean {
        return FriendsItemComparator.isSameItem(this, other)
    }

    override val uniqueKey: String
        get() = UuidUtil.randomUuid()

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        // Items that differ only in orderType, for example 0 versus 1, count as changed.
        return other == this
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }
}
