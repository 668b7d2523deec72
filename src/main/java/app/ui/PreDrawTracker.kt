/*
 * Acts as a one-shot pre-draw listener. Before the next draw, it queues a visible-range report for
 * the tracker's current view and then unregisters itself from that view's tree observer. It always
 * returns true, so drawing always proceeds.
 */
package app.ui

import android.view.View
import android.view.ViewTreeObserver

class PreDrawTracker<T : View>(
    private val tracker: TrackMoveController<T>,
    private val rootView: T
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        val view: T? = tracker.currentView
        if (view != null) {
            TrackMoveController.postReport(tracker) {
                // The range is measured on the current view, while the item position comes from
                // rootView.
                tracker.reportVisibleItems(view) { first, last ->
                    tracker.trackingState.onVisibleRangeChanged(tracker.getItemPosition(rootView), first, last)
                }
            }
        }
        if (tracker.currentView != null) {
            // If the view became null after the check above, this returns early without
            // unregistering.
            val observer: ViewTreeObserver = tracker.currentView?.getViewTreeObserver() ?: return true
            observer.removeOnPreDrawListener(this)
            TuringViewTreeObserverInitializer.removeOnPreDrawListener(
                observer,
                this,
                ViewTreeObserver.OnPreDrawListener::class.java
            )
        }
        return true
    }
}
