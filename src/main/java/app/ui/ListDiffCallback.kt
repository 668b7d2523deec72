/*
 * Diff callback over two mutable lists that the caller fills before diffing.
 */
package app.ui

class ListDiffCallback : DiffCallbackBase() {
    val oldItems: MutableList<Any> = ArrayList()
    val newItems: MutableList<Any> = ArrayList()

    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    /**
     * Follow-user items match only when both userId and followStatus agree, so a follow change
     * counts as a different item. Any other pair falls back to equals.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = ListUtils17.getItem(oldItemPosition, oldItems)
        val newItem = ListUtils17.getItem(newItemPosition, newItems)
        if (oldItem is FollowUserItemData && newItem is FollowUserItemData) {
            return oldItem.userId == newItem.userId && oldItem.followStatus == newItem.followStatus
        }
        return oldItem == newItem
    }

    /**
     * Here userId alone decides for follow-user items; any other pair uses equals.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = ListUtils17.getItem(oldItemPosition, oldItems)
        val newItem = ListUtils17.getItem(newItemPosition, newItems)
        if (oldItem is FollowUserItemData && newItem is FollowUserItemData) {
            return oldItem.userId == newItem.userId
        }
        return oldItem == newItem
    }
}
