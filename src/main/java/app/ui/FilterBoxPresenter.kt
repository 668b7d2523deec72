/*
 * Declares the selection, deselection, dismiss-listener and state query that a filter box
 * presenter provides.
 */
package app.ui

interface FilterBoxPresenter {
    fun onFilterSelected(effect: Effect2)
    fun onFilterDeselected(effect: Effect2)
    fun setOnDismissListener(listener: () -> Unit)
    fun getFilterState(): FilterBoxState
}
