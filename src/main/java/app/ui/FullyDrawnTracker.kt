/*
 * Runs a pending runnable on the next draw of the activity's decor view. It then detaches itself
 * as a draw listener once the activity's fully drawn reporter is ready, or once ten seconds have
 * passed since construction. execute stores the runnable. If the listener is already registered,
 * execute forces a redraw; otherwise it registers the listener on the next animation frame. The
 * scheduled flag keeps registration single and is cleared when detaching.
 */
package app.ui

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.ComponentActivity

class FullyDrawnTracker(val activity: ComponentActivity) :
    ViewDrawCallbacks, ViewTreeObserver.OnDrawListener, Runnable {
    /**
     * Fixed at construction on the uptime clock.
     */
    val deadlineMillis: Long = SystemClock.uptimeMillis() + FULLY_DRAWN_TIMEOUT_MS
    var pendingRunnable: Runnable? = null
    var scheduled = false

    override fun resetDrawListener() {
        // Cancels a removal that was posted but has not run, then attaches the listener again.
        activity.window.decorView.removeCallbacks(this)
        ViewUtils5.addOnDrawListenerSafe(
            activity.window.decorView.viewTreeObserver,
            this,
        )
    }

    override fun scheduleDrawCheck(view: View) {
        if (!scheduled) {
            scheduled = true
            ViewUtils5.addOnDrawListener(view.viewTreeObserver, this)
        }
    }

    override fun execute(runnable: Runnable) {
        pendingRunnable = runnable
        val decorView = activity.window.decorView
        if (scheduled) {
            // Already scheduled, just invalidate
            if (Looper.myLooper() == Looper.getMainLooper()) {
                decorView.invalidate()
            } else {
                decorView.postInvalidate()
            }
        } else {
            decorView.postOnAnimation { scheduleDrawCheck(decorView) }
        }
    }

    override fun onDraw() {
        val runnable = pendingRunnable
        if (runnable != null) {
            runnable.run()
            pendingRunnable = null
            val fullyDrawnReporter = activity.fullyDrawnReporter
            // The reporter's readiness is read under its own lock. If it is not ready, the
            // listener stays attached for later draws.
            val reportReady =
                synchronized(fullyDrawnReporter.lock) {
                    fullyDrawnReporter.isReady
                }
            if (reportReady) {
                scheduled = false
                // Removal is posted instead of done here, because a ViewTreeObserver rejects
                // removing a draw listener while it is dispatching onDraw.
                activity.window.decorView.post(this)
            }
        } else if (SystemClock.uptimeMillis() > deadlineMillis) {
            scheduled = false
            activity.window.decorView.post(this)
        }
    }

    override fun run() {
        try {
            activity.window.decorView.viewTreeObserver.removeOnDrawListener(this)
        } catch (e: Throwable) {
            // Rethrows any failure that ExceptionFilter does not mark as ignorable.
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e
            }
        }
    }

    private companion object {
        const val FULLY_DRAWN_TIMEOUT_MS = 10000L
    }
}
