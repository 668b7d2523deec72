package app.ui

import android.view.MotionEvent

/**
 * Whether a finger is on the screen, from the touch events that the main activity sees.
 */
object TouchTracker {
    @JvmField
    @Volatile
    var touching = false

    @JvmStatic
    fun track(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> touching = true
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> touching = false
        }
    }
}
