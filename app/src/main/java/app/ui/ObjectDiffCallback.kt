/*
 * Compares list items for DiffUtil by equals alone, so the identity and content checks always give
 * the same answer.
 */
package app.ui

import androidx.recyclerview.widget.DiffUtil

class ObjectDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }
}
