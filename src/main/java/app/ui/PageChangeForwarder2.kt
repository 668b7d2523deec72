/*
 * Relays pager page events to every event listener in the host's view tree. On selection it first
 * starts or updates the chosen tab.
 */
package app.ui

class PageChangeForwarder2(
    private val host: MixTabComponent
) : LiveRoomPageListener {
    override fun onPageScrollStateChanged(state: Int) {
        for (pageListener in host.host.getViewTree().getEventListeners()) {
            pageListener.onPageScrollStateChanged(state)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        for (pageListener in host.host.getViewTree().getEventListeners()) {
            pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }
    }

    /**
     * A tab not yet started loads its children instead. A started tab sends the bottom-sheet
     * button show event only when the adapter shows the bottom button and the tab's visibility
     * flag is true.
     */
    override fun onPageSelected(position: Int) {
        (ListUtils17.getOrNull(position, host.tabItems) as? TabTreeNode)?.let { tab ->
            if (tab.started) {
                host.pagerAdapter?.let { adapter ->
                    if (!adapter.bottomButtonShown) return@let
                    // return@let leaves only this lambda, so updateTabSelection and the forwarding
                    // below still run.
                    val visible = adapter.tabButtonVisible.value[position] ?: return@let
                    if (visible) {
                        adapter.eventHost.getEventCenter().sendTabEvent(position, "__mix_base_tab_bottom_sheet_btn_show")
                    }
                }
            } else {
                tab.loadChildren()
            }
        }
        host.updateTabSelection(position)
        for (pageListener in host.host.getViewTree().getEventListeners()) {
            pageListener.onPageSelected(position)
        }
    }
}
