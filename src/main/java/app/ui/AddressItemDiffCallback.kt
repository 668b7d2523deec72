/*
 * Compares list entries for diffing. Entries count as the same item when they are equal.
 */
package app.ui

class AddressItemDiffCallback : ItemComparator<Any?>() {

    override fun areItemsTheSame(oldItem: Any?, newItem: Any?): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Any?, newItem: Any?): Boolean {
        // Two AddressFieldState values count as the same content whenever their item keys match.
        if (oldItem is AddressFieldState && newItem is AddressFieldState) {
            return oldItem.item.key == newItem.item.key
        }
        return oldItem == newItem
    }
}
