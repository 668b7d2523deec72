package app.ui

import android.widget.CompoundButton

/**
 * Listener that handles radio button selection in a group.
 * 
 * When an item is checked, it:
 * 1. Unchecks all other items
 * 2. Updates the selection state
 * 3. Triggers the callback if available
 * 
 * This implements the radio button behavior where only one item
 * can be selected at a time.
 */
internal class CheckedChangeListener6(
    private val row: RadioCell,
    private val adapter: ItemAdapter,
    private val position: Int,
    private val item: ChoiceItem
) : CompoundButton.OnCheckedChangeListener {
    
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The row's own state is checked, so unchecking does nothing.
        if (row.isChecked())
        {
            // This leaves exactly one item selected: the one at this listener's position.
            adapter.items.forEachIndexed { index, it ->
                it.selected = index == position
            }
            // Every row is rebound so the other radios clear.
            adapter.notifyDataSetChanged()
            // Only the newly selected item's callback runs.
            item.callback?.invoke()
        }
    }
}
