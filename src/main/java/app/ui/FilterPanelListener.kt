/*
 * Callbacks for refreshing filter data and reporting filter selection or state changes.
 */
package app.ui

interface FilterPanelListener {
    fun refreshData()
    fun setEventCallback(callback: () -> Unit)
    fun onFilterSelected(effect: Effect2)
    fun onFilterStateChanged(effect: Effect2)
}
