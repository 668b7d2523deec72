/*
 * Recommended-users cell: with only the type property, two default instances match both checks,
 * and no payload is produced.
 */
package app.ui

data class FriendsV3RecUserItem(
    override val type: String = "cell_recommend_users",
) : KeyedItem {

    override fun areItemTheSame(other: DiffItem2): Boolean {
        return FriendsItemComparator.isSameItem(this, other)
    }

    override val uniqueKey: String
        get() = UuidUtil.randomUuid()

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }
}
