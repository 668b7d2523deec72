/*
 * Hides the tip view once an animation ends: it sets the view INVISIBLE (4), passes the old and
 * new visibility to AttachInfoRecomputeHelper, then invokes the completion callback.
 */
package app.ui

import android.view.animation.Animation
import kotlin.jvm.internal.AwS135S0400000_13

// Hide animation listener
class HideAnimationListener2(
    private val tipView: NewItemTipView,
    private val onEnd: AwS135S0400000_13,
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
    }

    /**
     * The callback runs only after the view is hidden, so it sees the final visibility.
     */
    override fun onAnimationEnd(animation: Animation?) {
        val oldVisibility = tipView.visibility
        tipView.visibility = 4
        AttachInfoRecomputeHelper.recomputeAttachInfo(oldVisibility, 4, tipView)
        onEnd.invoke()
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
