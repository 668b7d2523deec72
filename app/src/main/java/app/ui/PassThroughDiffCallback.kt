/*
 * Diff rules for untyped items: any two items share a slot, and a change is found only through
 * equals.
 */
package app.ui

import androidx.recyclerview.widget.DiffUtil

class PassThroughDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(item1: Any, item2: Any): Boolean {
        return true
    }

    override fun areContentsTheSame(item1: Any, item2: Any): Boolean {
        return item1 == item2
    }
}
