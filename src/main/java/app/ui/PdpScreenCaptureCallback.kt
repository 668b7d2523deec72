/*
 * Handles system screen-capture notifications for the product body assem. If no capture is in
 * progress, tracking is on, the assem is resumed and screenshots are not restricted, it logs the
 * visible items. In full-screen mode it also asks WindowSecurity to act on the hosting window. It
 * then sets screenCaptureEnabled and posts a delayed runnable on the assem's handler. While that
 * flag is true, the first check turns every capture into a no-op.
 */
package app.ui

import android.app.Activity
import androidx.fragment.app.DialogFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.assem.PdpBodyAssem
import kotlin.jvm.internal.AwS377S0200000_18
import runnable.PostDelayRunnable

class PdpScreenCaptureCallback(@JvmField val assem: PdpBodyAssem) : Activity.ScreenCaptureCallback {

    override fun onScreenCaptured() {
        if (!assem.screenCaptureEnabled && assem.trackingEnabled && LifecycleUtils2.isResumed(assem) &&
            !assem.isScreenshotRestricted()
        ) {
            val pdpViewModel = assem.getPdpViewModel()
            if (pdpViewModel != null) {
                val eventTracker = pdpViewModel.eventTracker
                if (eventTracker != null) {
                    eventTracker.trackEvent(assem.getVisibleItemsInfo(), null)
                }
            }
            val fragment = FragmentUtils.fragmentOf(assem)
            if (fragment != null) {
                val context = fragment.context
                if (context != null) {
                    val pdpViewModel2 = assem.getPdpViewModel()
                    // Secure handling applies only in full-screen mode, with the gate on and the
                    // context not blocked. The tracking event above is logged either way.
                    if (pdpViewModel2 != null && pdpViewModel2.isFullScreen && FeatureGate5.isEnabled() &&
                        !WindowSecurity.isBlocked(context)
                    ) {
                        val parentFragment = FragmentUtils.fragmentOf(assem)?.parentFragment
                        // Prefer the hosting dialog's window, else the activity's
                        val window = (parentFragment as? DialogFragment)?.dialog?.window
                            ?: FragmentUtils.fragmentOf(assem)?.activity?.window
                        // window is null when the fragment is neither shown in a dialog nor
                        // attached to an activity, and it is passed through as is.
                        WindowSecurity.runSecure(window, AwS377S0200000_18(assem, context, 67))
                    }
                }
            }
            // Set even when the secure branch was skipped, so every qualifying capture starts the
            // quiet period.
            assem.screenCaptureEnabled = true
            // Ignore further captures for one second
            ViewUtils5.postDelayed(1000L, assem.captureHandler, PostDelayRunnable(assem, 19))
        }
    }
}
