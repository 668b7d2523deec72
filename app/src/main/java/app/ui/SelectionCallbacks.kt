/*
 * Holds the single callback invoked when a FuncItem is selected.
 */
package app.ui

class SelectionCallbacks(val onSelect: (FuncItem) -> Unit) {

}
