package app.ui

/**
 * Represents a selectable item in a radio button group.
 * 
 * Each item has a label and can be marked as selected.
 * When selected, it triggers the associated callback.
 */
internal class ChoiceItem(val label: String) {
    /**
     * CheckedChangeListener6 keeps at most one item selected.
     */
    var selected: Boolean = false
    var callback: (() -> Unit)? = null
}
