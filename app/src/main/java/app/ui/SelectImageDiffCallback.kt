/*
 * Lets the list adapter diff SelectImageItem lists: the same id means the same slot, and full
 * data-class equality decides whether it is rebound.
 */
package app.ui

class SelectImageDiffCallback : DiffCallbackBase<SelectImageItem>() {
    override fun areItemsTheSame(oldItem: SelectImageItem, newItem: SelectImageItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: SelectImageItem, newItem: SelectImageItem): Boolean {
        return oldItem == newItem
    }
}
