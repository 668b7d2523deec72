/*
 * Applies list changes to a DraftBoxAdapter: it appends or replaces view items, removes drafts by
 * creationId while keeping the adapter's index map and change notifications in step, and forwards
 * single-item updates. Empty input lists do nothing.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector

/**
 * Updates the draft adapter.
 */
open class DraftListUpdater(@JvmField val adapter: DraftBoxAdapter) {

    open fun addItems(items: List<ViewItem2>) {
        if (items.isEmpty()) return
        adapter.appendItems(items)
    }

    open fun replaceItems(items: List<ViewItem2>) {
        if (items.isEmpty()) return
        adapter.replaceItems(items)
    }

    open fun removeItems(removed: List<NewDraftDetails>) {
        if (removed.isEmpty()) return
        removed.forEach { details ->
            val target = adapter.items.firstOrNull {
                it is NewDraftDetails && it.creationId == details.creationId
            } ?: return@forEach
            adapter.itemIndexMap.remove(details.creationId)
            val index = adapter.items.indexOf(target)
            if (index >= 0) {
                ListProtector.remove(adapter.items, index)
                adapter.notifyItemRemoved(index)
                // Rebinds the shifted tail. Removing index 1 from a list that is left with 4 items
                // notifies the range (1, 3).
                adapter.notifyItemRangeChanged(index, adapter.items.size - index)
            }
        }
    }

    open fun updateItem(item: NewDraftDetails) {
        adapter.updateItem(item)
    }

    open fun onItemChanged(navState: DraftBoxNavState) {
    }
}
