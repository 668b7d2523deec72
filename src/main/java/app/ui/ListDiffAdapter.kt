/*
 * Compares two ItemDiffable lists for a diff callback. Items match by itemUniqueId, and contents
 * match when isItemChanged reports no change. Both checks return false for out-of-range positions.
 * Comparing contents also has a side effect: each detected change posts an event on EventBus11
 * carrying the old item's biz() and the diff payload.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector

class ListDiffAdapter(val oldItems: List<ItemDiffable>, val newItems: List<ItemDiffable>) : DiffCallbackBase() {

    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return if (oldItemPosition < oldItems.size && oldItemPosition >= 0 && newItemPosition < newItems.size && newItemPosition >= 0) {
            ListProtector.get(oldItems, oldItemPosition).itemUniqueId() == ListProtector.get(newItems, newItemPosition).itemUniqueId()
        } else {
            false
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems
        if (oldItemPosition < oldItem.size && oldItemPosition >= 0) {
            val newItem = newItems
            if (newItemPosition < newItem.size && newItemPosition >= 0) {
                val diffRes = ListProtector.get(oldItems, oldItemPosition).isItemChanged(ListProtector.get(newItems, newItemPosition) as DiffItem2)
                if (diffRes.changed) {
                    // The event is posted each time this pair is compared and found changed, so
                    // repeated diffs post it again.
                    EventBus11.post(
                        SkylightActionLambda(ListProtector.get(oldItems, oldItemPosition).biz(), diffRes.payload, 12)
                    )
                }
                return !diffRes.changed
            }
        }
        return false
    }

    /**
     * Always null, so no partial-change payload is supplied.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        return null
    }
}
