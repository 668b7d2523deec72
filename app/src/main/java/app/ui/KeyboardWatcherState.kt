/*
 * Detects the soft keyboard by measuring, on each global layout pass, how far the window's visible
 * frame stops short of the root view's bottom. The listener hears only about changes in that
 * height.
 */
package app.ui

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

class KeyboardWatcherState(var view: View) {
    @Volatile
    var keyboardListener: ((Boolean, Int) -> Unit)? = null
    var keyboardHeight = 0
    val visibleRect = Rect()

    // Recomputes the visible frame and reports keyboard height changes to the listener
    val visibilityCheck = lazy {
        ViewTreeObserver.OnGlobalLayoutListener {
            view.getWindowVisibleDisplayFrame(visibleRect)
            // For example, a root height of 2000 and a visible bottom of 1200 give 800, which is
            // reported as shown.
            val height = view.rootView.height - visibleRect.bottom
            if (height != keyboardHeight) {
                keyboardHeight = height
                keyboardListener?.invoke(height > 0, height)
            }
        }
    }
}
