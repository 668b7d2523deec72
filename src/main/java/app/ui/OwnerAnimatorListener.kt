/*
 * When the animation ends, removes the owner's bottom view, clears its reference and resets the
 * footer's bottom margin to 40 dp; the other callbacks are empty.
 */
package app.ui

import android.animation.Animator
import android.view.ViewGroup

import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker

class OwnerAnimatorListener(private val owner: GameHeaderView) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        val view = owner.bottomView
        // The reset runs only while a bottom view exists, so a second end call changes nothing.
        if (view != null) {
            // The removal point is logged before the view is detached.
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(owner, view)
            owner.removeView(view)
            owner.bottomView = null
            val footer = owner.footerView
            if (footer != null) {
                val params = footer.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = DisplayUtils3.dpToPx(40f).toInt()
                footer.layoutParams = params
            }
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
