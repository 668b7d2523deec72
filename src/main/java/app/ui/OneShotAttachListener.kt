/*
 * Waits for the recycler view's next child attach, then unregisters itself so it runs once, and
 * hands callback to a pre-draw listener on that child.
 */
package app.ui

import android.view.View

class OneShotAttachListener(
    val recyclerView: CoHostRecyclerView,
    val callback: () -> Unit
) : ChildAttachListener5 {
    override fun onViewAttachedToWindow(view: View) {
        recyclerView.removeOnChildAttachStateChangeListener(this)
        ViewUtils5.addOnPreDraw(
            view.viewTreeObserver,
            OneShotPreDrawListener(
                view,
                callback,
                1
            )
        )
    }

    override fun onViewDetachedFromWindow(view: View) {
    }
}
