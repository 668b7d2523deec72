/*
 * Single connect-now row: any two such items match in identity and content.
 */
package app.ui

/**
 * 立即连接项
 */
data class RecFriendsConnectNowItem(
    val trackInfo: AuthParams,
) : DiffItemBase() {
    override fun areItemTheSame(other: DiffItem) = other is RecFriendsConnectNowItem
    override fun areContentsTheSame(other: DiffItem) = other is RecFriendsConnectNowItem
}
