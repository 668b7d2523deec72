/*
 * Repost entrance cell whose equality includes infoWrapper, so a different session id, response or
 * insert range makes the contents differ.
 */
package app.ui

data class FriendsV3RepostEntranceItem(
    override val type: String = "cell_repost_entrance",
    val infoWrapper: FriendsV3RepostEntranceInfo,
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
