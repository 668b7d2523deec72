/*
 * Supplies DiffCallbackBase with two toolbar lists. Items count as the same when their tags are
 * equal, and their contents are unchanged only when the configs are equal by equals.
 */
package app.ui

import app.event.ToolbarItemConfig

class MainDiffCallback(
    private val oldList: List<ToolbarItemConfig>,
    private val newList: List<ToolbarItemConfig>
) : DiffCallbackBase() {
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].tag == newList[newItemPosition].tag
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
