/*
 * Diff rules for ResourceItemData: items are matched by full data-class equality, and their
 * contents by effect id alone.
 */
package app.ui

class ResourceItemDiffCallback : DiffCallbackBase() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        oldItem as ResourceItemData
        newItem as ResourceItemData

        return oldItem.effect?.effectId == newItem.effect?.effectId
    }
}
