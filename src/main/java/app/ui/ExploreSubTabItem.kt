/*
 * Action bar item that shows a tab view's label, dispatches clicks and resets through a tab
 * holder, with weight 0.7.
 */
package app.ui

class ExploreSubTabItem(
    tabView: TabView,
    tab: ExploreTabHolder
    ) : ActionBarAssemBase() {

    override var labelProvider: () -> String = tabView::getLabel
    override val presenter: ClickListener12 = ViewEventDispatcher(tab, 3)
    override val adapter: CellTrackerHelper = TabHolderResetCallback(tab)
    override val weight: Float = 0.7f
    override val viewType: Int get() = 0
}
