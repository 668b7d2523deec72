/*
 * Widget counterpart of the assem's screen-capture handler. It tracks the visible items and
 * applies WindowSecurity to the dialog or activity window in full-screen mode. It then uses
 * captureHandled, plus a delayed runnable, so that only the first capture of a burst is processed.
 */
package app.ui

import android.app.Activity
import androidx.fragment.app.DialogFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.widget.PdpBodyWidget
import kotlin.jvm.internal.AwS377S0200000_18
import runnable.PostDelayRunnable

class PdpWidgetScreenCaptureCallback(@JvmField val widget: PdpBodyWidget) : Activity.ScreenCaptureCallback {

    override fun onScreenCaptured() {
        // All four must hold: no capture already being handled, the widget active, the widget
        // resumed, and the widget inside the current page.
        if (!widget.captureHandled && widget.active && LifecycleUtils2.isResumed(widget) &&
            !widget.isOutsideCurrentPage()
        ) {
            val eventTracker = widget.getViewModel().eventTracker
            if (eventTracker != null) {
                eventTracker.trackEvent(widget.getVisibleItemsKey(), null)
            }
            val context = widget.fragment.context
            // A fragment without a context skips only the secure step; captureHandled is still set
            // below.
            if (context != null && widget.getViewModel().isFullScreen && FeatureGate5.isEnabled() &&
                !WindowSecurity.isBlocked(context)
            ) {
                val parentFragment = widget.fragment.parentFragment
                // Prefer the hosting dialog's window, else the activity's
                val window = (parentFragment as? DialogFragment)?.dialog?.window
                    ?: widget.fragment.activity?.window
                WindowSecurity.runSecure(window, AwS377S0200000_18(widget, context, 87))
            }
            // Set before the runnable is posted, so captures that arrive in the meantime fail the
            // first check.
            widget.captureHandled = true
            // Ignore further captures for one second
            ViewUtils5.postDelayed(1000L, widget.captureHandler, PostDelayRunnable(widget, 55))
        }
    }
}
