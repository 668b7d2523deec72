/*
 * On a refresh payload, scrolls the host's resource list to the first item whose category key
 * matches the selected tab's category, shifted by the host's position offset. Show and hide events
 * are ignored.
 */
package app.ui

import android.os.Build

/**
 * Scrolls the resource list to the first item of the selected category tab.
 */
class CategoryScrollCallback(
    val host: ResourceMultiTab,
) : FriendsTabObserver {

    override fun onShown(payload: RefreshPayload) = Unit

    override fun onHidden(payload: RefreshPayload) = Unit

    override fun scrollToSelectedCategory(payload: RefreshPayload) {
        // A pending tab selection uses up this callback once: the flag is cleared and no scroll
        // happens.
        if (host.tabSelectPending) {
            host.tabSelectPending = false
            return
        }

        val adapterV2 = host.linkedAdapter ?: return
        val recyclerView = adapterV2.getRecyclerView() ?: return
        val recyclerAdapter = host.linkedAdapter?.getResourceListAdapter() ?: return

        val currentTab = host.getMultiTabFromXml().getSelectedTabPosition()
        val selectedCategory = host.categories?.getOrNull(currentTab)
        // If no item matches, indexOfFirst gives -1, so the target is the offset minus one. A tab
        // index past the categories gives a null category, which matches items whose category or
        // key is null.
        val correctPosition = recyclerAdapter.getResourceItems().indexOfFirst {
            it.category?.key == selectedCategory?.key
        } + host.getPositionOffset()

        if (Build.VERSION.SDK_INT > 28) {
            val layoutManager = recyclerView.layoutManager ?: return
            val smoothScroller = AccessibilityFocusCenterScroller(recyclerView.context).apply {
                this.scrollTargetPosition = correctPosition
            }
            layoutManager.startSmoothScroll(smoothScroller)
        } else {
            // Older platforms jump directly instead of smooth scrolling.
            recyclerView.scrollToPosition(correctPosition + 2)
            host.hasScrolledToSelected = true
        }
    }
}
