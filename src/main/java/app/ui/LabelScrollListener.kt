/*
 * Animation callback for a label view. It records that the animation started and shows the view
 * once progress passes 0.01. When the animation ends, it releases the assem's controllers only if
 * this listener still belongs to the current animation.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.label.ui.SearchTop1OnlineCardLabelOptAssem

class LabelScrollListener(
    val assem: SearchTop1OnlineCardLabelOptAssem,
    val view: View,
    val animParam: AnimParam2?,
    val controller: MotionController
) : MotionCallback {
    override fun onAnimationStart(fraction: AnimatedFraction) {
        assem.animationStarted = true
        // Fractions up to 0.01 leave visibility unchanged, so the view stays hidden at the very
        // start.
        if (fraction.value > 0.01f) {
            if (view.visibility != View.VISIBLE) {
                ViewVisibility4.setVisibility(
                    View.VISIBLE,
                    view
                )
            }
        }
    }

    override fun onAnimationEnd(fraction: AnimatedFraction) {
        controller.also {
            // A newer animation replaces labelAnimParam or activeController, so this check keeps a
            // stale listener from cancelling it.
            if (animParam == assem.labelAnimParam && assem.activeController == it) {
                assem.pendingController?.cancelAll()
                assem.activeController?.cancelAll()
                assem.pendingController = null
                assem.activeController = null
            }
        }
    }
}
