/*
 * Answers list-diff queries for two BaseSheetItem lists, reading both through ListProtector.get.
 * Items match by equality, and their contents count as unchanged whenever the adapter reports the
 * same item type for both.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector

public class ListDiffCallback4(
    val oldItems: List<BaseSheetItem>,
    val newItems: List<BaseSheetItem>,
    val adapter: ItemListAdapter4
) : DiffCallbackBase2() {

    override fun areItemsTheSame(oldPos: Int, newPos: Int): Boolean {
        val oldItem = ListProtector.get(this.oldItems, oldPos)
        val newItem = ListProtector.get(this.newItems, newPos)
        return oldItem == newItem
    }

    /**
     * Only the adapter's item type is compared, so an item of the same type with changed fields
     * still counts as unchanged.
     */
    override fun areContentsTheSame(oldPos: Int, newPos: Int): Boolean {
        val oldItem = ListProtector.get(this.oldItems, oldPos)
        val newItem = ListProtector.get(this.newItems, newPos)
        val oldType = this.adapter.getItemType(oldItem)
        val newType = this.adapter.getItemType(newItem)
        return oldType == newType
    }

    /**
     * No partial-change payload is ever supplied.
     */
    override fun getChangePayload(oldPos: Int, newPos: Int): Any? = null

    override fun getNewListSize(): Int = this.newItems.size

    override fun getOldListSize(): Int = this.oldItems.size
}
