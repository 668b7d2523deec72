/*
 * Builds the slide guide on the social fragment's root view when GuideConfig enables it. It binds
 * a SlideGuideListener to the guide text view and stretches the vdt view to screen height. It then
 * gives the ipc view a generated background and binds the host's view model. Only after all of
 * that does it store the host on the assem. run wraps this in a trace section and rethrows any
 * failure that ignoreException rejects.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.main.assems.mainfragment.MFSocialAssem
import com.ss.android.ugc.tiktok.lite.R

class GuideSetupRunnable(
        val rootView: View,
        val assem: MFSocialAssem,
        val fragment: Fragment,
) : Runnable {
    fun setupGuide() {
        if (GuideConfig.isEnabled) {
            val view = rootView.findViewById<LinearLayout>(R.id.uwb)
            val guideHost = SlideGuideHost(fragment, view)

            view.findViewById<TuxTextView>(R.id.iyy).let {
                it.bind(SlideGuideListener(guideHost))
                // The host gets its text view before bindViewModel runs below.
                guideHost.textView = it
            }
            // The safe call skips the resize when the layout has no vdt view.
            view.findViewById<View>(R.id.vdt)?.apply {
                // Assigning layoutParams back, rather than only changing height in place, makes
                // the view request a new layout.
                layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
                    height = view.context.getScreenHeight()
                }
            }

            view.findViewById<View>(R.id.ipc).background = BackgroundDrawableOptions().apply {
                    color = view.context.resolveColor(R.color.nd)
                    opacity = 0.43f
                    offset = 0f
                    shape = GradientShape.VERTICAL
                    interpolator = AnimationInterpolator.LINEAR
            }.buildDrawable(view.context)
            guideHost.bindViewModel()
            // Assigned last, so the assem never receives a host whose setup threw partway through.
            assem.guideHost = guideHost
        }
    }

    override fun run() {
        TraceHelper.beginSection("MFSocialAssem@caeb.setupGuideController$1")
        kotlin.runCatching {
            setupGuide()
        }.getOrElse {
            // Exceptions that ignoreException accepts are swallowed, and the guide then stays
            // unset.
            if (!ignoreException(it)) throw it
        }
        TraceHelper.endSection("MFSocialAssem@caeb.setupGuideController$1")
    }
}
