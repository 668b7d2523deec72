/*
 * List cell for the bottom recommendation list, matched through the shared comparator and never
 * giving a change payload.
 */
package app.ui

data class FriendsV3BottomRecListItem(
    override val type: String = "cell_bottom_rec_list",
) : KeyedItem {
    override fun areContentsTheSame(other: DiffItem2): Boolean {
        if (other !is FriendsV3BottomRecListItem) return false
        // Data-class equality covers only type, since it is the sole constructor property.
        return other.uniqueKey == uniqueKey && other == this
    }

    override fun areItemTheSame(other: DiffItem2): Boolean {
        return FriendsItemComparator.isSameItem(this, other)
    }

    override val uniqueKey: String
        get() = UuidUtil.randomUuid()

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }
}
