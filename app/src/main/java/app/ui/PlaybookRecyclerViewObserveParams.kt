/*
 * Carries the module, label, panel page and panel entrance used when observing a playbook recycler
 * view.
 */
package app.ui

data class PlaybookRecyclerViewObserveParams(
    val module: String,
    val label: Int,
    val panelPage: String,
    val panelEntrance: String
) {
    override fun toString(): String = "PlaybookRecyclerViewObserveParams(module=$module, label=$label, panelPage=$panelPage, panelEntrance=$panelEntrance)"
}
