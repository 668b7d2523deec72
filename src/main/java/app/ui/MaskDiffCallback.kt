/*
 * Compares two mask-item snapshots for a list diff. Item identity uses data-class equality over
 * every field of MaskItemData, while content equality compares only the type string.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector

class MaskDiffCallback(
    private val oldList: List<MaskItemData>,
    private val newList: List<MaskItemData>
) : DiffCallbackBase2() {
    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        return ListProtector.get(oldList, oldPosition) == ListProtector.get(newList, newPosition)
    }

    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        return ListProtector.get(oldList, oldPosition).type == ListProtector.get(newList, newPosition).type
    }
}
