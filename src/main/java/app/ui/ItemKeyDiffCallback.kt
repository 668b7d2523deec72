/*
 * Compares entries for diffing with equality. Two AddressFieldState values count as the same
 * content when their item keys match.
 */
package app.ui

class ItemKeyDiffCallback : ItemComparator<Any?>() {

    override fun areItemsTheSame(oldItem: Any?, newItem: Any?): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Any?, newItem: Any?): Boolean {
        if (oldItem is AddressFieldState && newItem is AddressFieldState) {
            return oldItem.item.key == newItem.item.key
        }
        return oldItem == newItem
    }
}
