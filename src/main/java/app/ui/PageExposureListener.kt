/*
 * When a page is selected, binds its current view to the adapter and scroll observers, then queues
 * a report of its visible item range.
 */
package app.ui

class PageExposureListener(
    private val owner: NestedRecyclerFinder
) : BasePageChangeListener() {

    override fun onPageSelected(position: Int) {
        // If there is no current view, nothing is bound or reported.
        val view = owner.currentView ?: return
        owner.bindAdapterObserver(view)
        owner.bindScrollListener(view)
        TrackMoveController.postReport(owner) {
            owner.reportVisibleItems(view) { first, last ->
                owner.trackingState.onVisibleRangeChanged(owner.getItemPosition(view), first, last)
            }
        }
    }
}
