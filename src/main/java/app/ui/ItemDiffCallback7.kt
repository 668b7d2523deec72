/*
 * Diff rules: items match by equality; contents match by key for two ServiceBioItems, otherwise by
 * equality.
 */
package app.ui

class ItemDiffCallback7 : DiffCallbackBase() {
    override fun areItemsTheSame(oldItem: Any?, newItem: Any?): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Any?, newItem: Any?): Boolean {
        // Non-null items that aren't TitledItem throw ClassCastException here.
        val old = oldItem as TitledItem?
        val new = newItem as TitledItem?
        return if (old is ServiceBioItem && new is ServiceBioItem) {
            old.key == new.key
        } else {
            old == new
        }
    }
}
