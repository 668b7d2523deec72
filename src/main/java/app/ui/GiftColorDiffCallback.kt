/*
 * Diff rules for GiftColorItem: items match on full equality, contents match on colorId only.
 */
package app.ui

object GiftColorDiffCallback : ItemComparator() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as GiftColorItem).info.colorId == (newItem as GiftColorItem).info.colorId
    }
}
