/*
 * Runs a callback on every global layout and, on the first one, schedules its own removal after a
 * 2_000L delay.
 */
package app.ui

import android.view.View
import android.view.ViewTreeObserver
import com.bytedance.tux.input.TuxTextView

class DelayedLayoutListener(view: TuxTextView, val callback: () -> Unit) : ViewTreeObserver.OnGlobalLayoutListener {
    val view: View = view
    /**
     * This makes sure the removal is scheduled only once.
     */
    var pending = true
    override fun onGlobalLayout() {
        if (pending) {
            pending = false
            runOnMainDelayed(2_000L) { view.viewTreeObserver.removeOnGlobalLayoutListener(this) }
        }
        callback()
    }
}
