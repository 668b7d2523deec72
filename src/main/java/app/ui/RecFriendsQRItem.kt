/*
 * Single QR row: any two QR items are treated as identical.
 */
package app.ui

/**
 * QR相关项
 */
data class RecFriendsQRItem(
    val trackInfo: AuthParams,
) : DiffItemBase() {
    override fun areItemTheSame(other: DiffItem) = other is RecFriendsQRItem
    override fun areContentsTheSame(other: DiffItem) = other is RecFriendsQRItem
}
