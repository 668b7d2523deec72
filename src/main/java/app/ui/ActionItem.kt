/*
 * Grid cell for a menu action; identity and content checks both use data-class equality, so any
 * changed field makes a new item with no change payload.
 */
package app.ui

data class ActionItem(
    val action: MediaItemKind,
    val columns: Int = 3,
    var radiusCorner: CornerPosition = CornerPosition.NONE,
    val isBlockCameraBtn: Boolean = false
) : DiffItem {
    override fun areItemTheSame(other: DiffItem) = other == this

    override fun areContentsTheSame(other: DiffItem) = other == this

    override fun getChangePayload(other: DiffItem): Any? {
        return null
    }
}
