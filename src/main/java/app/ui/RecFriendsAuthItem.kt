/*
 * Row for one auth platform: rows match by platform, and their contents match when grant state and
 * match count are equal; trackInfo is ignored.
 */
package app.ui

/**
 * 已经授权相关项
 */
data class RecFriendsAuthItem(
    val platform: AuthChannelType,
    val isGrant: Boolean,
    val matchCount: Int,
    val trackInfo: AuthParams,
) : DiffItemBase() {
    override fun areItemTheSame(other: DiffItem) = platform == (other as? RecFriendsAuthItem)?.platform
    override fun areContentsTheSame(other: DiffItem): Boolean {
        return (other as? RecFriendsAuthItem)?.let {
            matchCount == it.matchCount && isGrant == it.isGrant
        } == true
    }
}
