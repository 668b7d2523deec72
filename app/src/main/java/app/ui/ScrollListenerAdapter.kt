/*
 * Adapts a Kotlin lambda to a view-tree scroll listener, invoking it on every scroll change.
 */
package app.ui

import android.view.ViewTreeObserver

class ScrollListenerAdapter(val callback: () -> Unit) : ViewTreeObserver.OnScrollChangedListener {

    override fun onScrollChanged() {
        callback()
    }
}
