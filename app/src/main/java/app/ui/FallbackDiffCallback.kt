/*
 * Item callback where identity uses equals and contents match whenever the two objects have the
 * same runtime class, ignoring field values.
 */
package app.ui

import androidx.recyclerview.widget.DiffUtil

class FallbackDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem.javaClass == newItem.javaClass
    }
}
