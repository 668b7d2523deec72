/*
 * Drives anchor list diffing by text alone: two entries with equal text are treated as the same,
 * unchanged item.
 */
package app.ui

import androidx.recyclerview.widget.DiffUtil

class AnchorDiffCallback : DiffUtil.ItemCallback<ActionItem10>() {
    override fun areItemsTheSame(oldItem: ActionItem10, newItem: ActionItem10) =
        oldItem.text == newItem.text
    override fun areContentsTheSame(oldItem: ActionItem10, newItem: ActionItem10) =
        oldItem.text == newItem.text
}
