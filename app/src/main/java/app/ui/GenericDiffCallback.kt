/*
 * Typed DiffUtil callback that uses equals for both identity and contents, so any unequal pair
 * counts as a different item.
 */
package app.ui

import androidx.recyclerview.widget.DiffUtil

class GenericDiffCallback<T : Any> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem == newItem
    }
}
