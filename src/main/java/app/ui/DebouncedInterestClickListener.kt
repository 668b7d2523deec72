/*
 * Toggles whether an interest is selected on each debounced click: it updates
 * textAdapter.selectedItems, then the holder's selected look, then reports the new count through
 * onSelected.
 */
package app.ui

import android.view.View

/**
 * Clicking on the text means un/selecting interest
 */
class DebouncedInterestClickListener(
    val adapter: UserInterestViewHolder,
    val textAdapter: InterestTextAdapter
) : DebouncedClickListener(300L) {
    override fun onDebouncedClick(v: View?) {
        v ?: return
        // A null view or an itemIndex with no item ends the click and changes nothing.
        val interest = ListUtils.getOrNull(adapter.itemIndex, textAdapter.items) ?: return
        val selected = textAdapter.isSelected(interest)
        if (selected) {
            // Removal drops every entry with the same id and text, so duplicates go together.
            textAdapter.selectedItems.removeAll { InterestStructUtil.isSameInterest(interest, it) }
        } else {
            textAdapter.selectedItems.add(interest)
        }
        adapter.setSelectedState(interest.text, !selected)
        textAdapter.onSelected.invoke(textAdapter.selectedItems.size)
    }
}
