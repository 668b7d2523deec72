/*
 * Diff rules for panel layout items: the same item means equals() holds, and unchanged contents
 * means enable and layoutType both match. Both arguments must be LayoutInfo4.
 */
package app.ui

class LayoutItemDiffCallback : ItemComparator() {
    override fun areItemsTheSame(oldItem: Any?, newItem: Any?): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Any?, newItem: Any?): Boolean {
        val left = oldItem as LayoutInfo4
        val right = newItem as LayoutInfo4
        return left.enable == right.enable && left.layoutType == right.layoutType
    }
}
