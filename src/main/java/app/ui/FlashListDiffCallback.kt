/*
 * Compares two PrivilegeItem lists for a diff pass. Item identity is decided by differsFrom, and
 * content equality by itemKey.
 */
package app.ui

class FlashListDiffCallback internal constructor(
    val oldItems: List<PrivilegeItem>,
    val newItems: List<PrivilegeItem>,
    val ignoredKeys: List<String>?
) : DiffCallbackBase() {
    override fun getOldListSize(): Int {
        return newItems.size
    }

    override fun getNewListSize(): Int {
        return oldItems.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        // A new item whose key is listed in ignoredKeys is never matched with any old item. A null
        // ignoredKeys ignores no keys.
        if (ignoredKeys?.contains(newItem.itemKey) == true) return false
        return oldItem.differsFrom(newItem)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        return oldItem.itemKey == newItem.itemKey
    }
}
