/*
 * Items match when equals holds; contents match only when both are the same instance.
 */
package app.ui

class ItemDiffCallback : DiffCallbackBase<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return  oldItem === newItem
    }
}
