package app.ui

/**
 * Identity and content both compare only the text, so a change elsewhere in an item does not
 * trigger a rebind.
 */
class AnchorDiffCallback : ItemComparator<ActionItem10>() {
    override fun areItemsTheSame(oldItem: ActionItem10, newItem: ActionItem10) =
        oldItem.text == newItem.text
    override fun areContentsTheSame(oldItem: ActionItem10, newItem: ActionItem10) =
        oldItem.text == newItem.text
}
