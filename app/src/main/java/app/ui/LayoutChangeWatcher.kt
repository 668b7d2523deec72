/*
 * Holds a view together with a lazily created global layout listener, a numeric state and a change
 * callback. release() detaches the listener from the view's tree observer, then resets the state,
 * callback and view so the watcher keeps no reference to the view.
 */
package app.ui

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

class LayoutChangeWatcher(view: View?) {
    // Global layout listener, detached again in release()
    val layoutListener: Lazy<ViewTreeObserver.OnGlobalLayoutListener>
    var state = 0

    /**
     * Volatile, so the null that release() writes is visible to other threads that read the
     * callback.
     */
    @Volatile
    var changeCallback: ((Boolean, Int) -> Unit)? = null
    var view: View?

    val visibleRect: Rect = Rect()

    init {
        this.view = view
        layoutListener = lazy { ViewTreeObserver.OnGlobalLayoutListener { } }
    }

    fun release() {
        val view: View? = this.view
        if (view != null) {
            val viewTreeObserver: ViewTreeObserver? = view.getViewTreeObserver()
            if (viewTreeObserver != null) {
                // Lazy returns one instance for every read, so the removal and the unregistration
                // below act on the same listener object; if nothing read it before, this read
                // creates it.
                val observer: ViewTreeObserver.OnGlobalLayoutListener = layoutListener.value
                viewTreeObserver.removeOnGlobalLayoutListener(observer)
                ListenerUtils.unregisterObserver(viewTreeObserver, observer, ViewTreeObserver.OnGlobalLayoutListener::class.java)
            }
        }
        // These resets run even when the view or its observer is null, so a second release() call
        // only clears these fields again.
        state = 0
        changeCallback = null
        this.view = null
    }
}
