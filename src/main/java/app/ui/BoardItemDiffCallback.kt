/*
 * Tells a list differ how two lists of board item templates relate: items match by templateId, and
 * matched items are unchanged when their templateContent is equal. Any out-of-range index yields
 * false, so the pair is treated as different instead of throwing.
 */
package app.ui

import com.bytedance.android.livesdk.model.BoardItemTemplate
import com.bytedance.mt.protector.impl.collections.ListProtector

class BoardItemDiffCallback(
    val oldList: List<BoardItemTemplate>,
    val newList: List<BoardItemTemplate>
) : DiffCallbackBase() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemIndex: Int, newItemIndex: Int): Boolean {
        // Because of this guard, ListProtector.get is only reached with valid indices.
        if (oldItemIndex !in oldList.indices || newItemIndex !in newList.indices) {
            return false
        }
        return ListProtector.get(oldList, oldItemIndex).templateId == ListProtector.get(newList, newItemIndex).templateId
    }

    override fun areContentsTheSame(oldItemIndex: Int, newItemIndex: Int): Boolean {
        if (oldItemIndex !in oldList.indices || newItemIndex !in newList.indices) {
            return false
        }
        return ListProtector.get(oldList, oldItemIndex).templateContent ==
            ListProtector.get(newList, newItemIndex).templateContent
    }
}
