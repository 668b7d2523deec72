/*
 * Compares SKC list items for DiffUtil: identity by equals, and contents count as unchanged
 * whenever both items share a runtime class.
 */
package app.ui

import androidx.recyclerview.widget.DiffUtil

class SkcDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem::class.java == newItem::class.java
    }
}
