/*
 * Setters a contact panel exposes for count, dismiss, visibility and loading.
 */
package app.ui

interface ContactPanelCallback {
    fun setSelectedCount(count: Int)
    fun setDismissAction(action: () -> Unit)
    fun setHeaderVisible(visible: Boolean)
    fun setTipVisible(visible: Boolean)
    fun setLoading(loading: Boolean)
}
