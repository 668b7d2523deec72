/*
 * Responds to a callback from its base class by queuing, through the tracker, a report of
 * rootView's visible item range to the tracking state.
 */
package app.ui

import android.view.View
import X._0GHy

class AdapterExposureObserver<T : View>(
    private val tracker: TrackMoveController<T>,
    private val rootView: T
) : _0GHy() {

    override fun LIZ() {
        TrackMoveController.postReport(tracker) {
            tracker.reportVisibleItems(rootView) { first, last ->
                tracker.trackingState.onVisibleRangeChanged(tracker.getItemPosition(rootView), first, last)
            }
        }
    }
}
