/*
 * Compares two ItemList3 snapshots for a list diff. A pair counts as the same entry only when both
 * are PlaybookChoice with equal feedbackInfo and choiceIndex. Every other pair, and any
 * out-of-range position, counts as different.
 */
package app.ui

class ListDiffCallback5(val oldItems: ItemList3, val newItems: ItemList3) : DiffCallbackBase() {
    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Guards against positions beyond either list by returning false instead of indexing.
        if (oldItemPosition >= oldItems.size || newItemPosition >= newItems.size) {
            return false
        }
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        if (oldItem is PlaybookChoice && newItem is PlaybookChoice) {
            return oldItem.feedbackInfo == newItem.feedbackInfo
                    && oldItem.choiceIndex == newItem.choiceIndex
        }
        return false
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        if (oldItemPosition >= oldItems.size || newItemPosition >= newItems.size) {
            return false
        }
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        // Matching classes alone make the contents equal, so a matched choice is never reported as
        // changed.
        return oldItem.javaClass === newItem.javaClass
    }
}
