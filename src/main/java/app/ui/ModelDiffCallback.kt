/*
 * Compares two snapshots of model items for list diffing. Items match when their ids are equal.
 * Contents match only when the shown fields are equal and the item's selected state is unchanged.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector

class ModelDiffCallback(
    val oldItems: List<AigcModelItem>,
    val newItems: List<AigcModelItem>,
    private val oldSelectedId: String?,
    private val newSelectedId: String?
) : DiffCallbackBase() {
    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return ListProtector.get(oldItems, oldItemPosition).id == ListProtector.get(newItems, newItemPosition).id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = ListProtector.get(oldItems, oldItemPosition)
        val newItem = ListProtector.get(newItems, newItemPosition)
        // Any change in id, name, description, icon key, quota or tags counts as changed content.
        if (oldItem.id != newItem.id || oldItem.displayName != newItem.displayName || oldItem.description != newItem.description || oldItem.iconKey != newItem.iconKey || oldItem.quota != newItem.quota || oldItem.modelTags != newItem.modelTags) return false
        // If the old item was selected and the new one is not (old id equals oldSelectedId, new id
        // differs from newSelectedId), the result is false and the row is redrawn.
        return (oldItem.id == oldSelectedId) == (newItem.id == newSelectedId)
    }
}
