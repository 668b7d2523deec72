package app.ui

/**
 * Compares strings by equality for both item identity and content.
 */
object ItemDiffCallback3 : ItemDiffCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
}
