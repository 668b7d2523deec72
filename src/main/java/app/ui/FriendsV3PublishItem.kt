/*
 * Publish cell with no field beyond its default type, so two default instances are equal in both
 * the identity and content checks.
 */
package app.ui

data class FriendsV3PublishItem(
    override val type: String = "cell_publish",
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
