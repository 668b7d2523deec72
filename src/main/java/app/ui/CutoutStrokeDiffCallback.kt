/*
 * Diff rules for the stroke item list: two entries are the same item when their types match, and
 * unchanged when they are equal.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector

internal class CutoutStrokeDiffCallback(
    private val oldList: List<AdjustItem>,
    private val newList: List<AdjustItem>,
) : DiffCallbackBase2() {
    override val oldListSize: Int
        get() = oldList.size

    override val newListSize: Int
        get() = newList.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return ListProtector.get(oldList, oldItemPosition) == ListProtector.get(newList, newItemPosition)
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Because items match by type, a slider whose value changed from 0.3 to 0.5 counts as the
        // same item with changed contents, not as a removal plus an insert.
        return ListProtector.get(oldList, oldItemPosition).type == ListProtector.get(newList, newItemPosition).type
    }
}
