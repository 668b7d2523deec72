/*
 * Compares two snapshots of hidden-account items for a list diff. It reads each position through
 * ListProtector and reports each list's size directly.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.compliance.business.hideaccount.HiddenItem

class HiddenItemDiffCallback(
    val oldItems: List<HiddenItem>,
    val newItems: List<HiddenItem>
) : DiffCallbackBase() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return ListProtector.get(oldItems, oldItemPosition) == ListProtector.get(newItems, newItemPosition)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Contents count as the same when both items have equal user ids, which includes the case
        // where both users or both ids are null.
        return ListProtector.get(oldItems, oldItemPosition).user?.userId == ListProtector.get(newItems, newItemPosition).user?.userId
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun getOldListSize(): Int {
        return oldItems.size
    }
}
