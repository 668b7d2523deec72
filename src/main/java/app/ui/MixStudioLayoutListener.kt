/*
 * On a global layout pass, the listener unregisters itself from the group widget's observer. It
 * then sets the container's bottom margin so the container clears the group widget, reading every
 * view and size from the shared assem. The action and animate flags decide whether the group
 * offset applies and whether the margin change animates.
 */
package app.ui

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.ss.android.ugc.aweme.socialavatar.mixstudio.share.MixStudioShareDMAssem

class MixStudioLayoutListener(
    val assem: MixStudioShareDMAssem,
    val action: String,
    val animate: Boolean
): ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val groupWidget = assem.groupWidget
        if(groupWidget != null) {
            val observer = groupWidget.viewTreeObserver
            if (observer != null) {
                // Unregistering here keeps later layout passes from recomputing the margin; with a
                // null group widget nothing is removed.
                observer.removeOnGlobalLayoutListener(this)
                ViewTreeObserverRegistry.removeObserver(observer, this, ViewTreeObserver.OnGlobalLayoutListener::class.java)
            }
        }
        val layoutView = assem.layoutView
        if (layoutView != null) {

            var bottom = layoutView.height

            val layoutParams = layoutView.layoutParams

            // Bottom is the layout view's height plus its bottom margin when its params carry
            // margins.
            if (layoutParams as? ViewGroup.MarginLayoutParams != null) {
                val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams

                bottom += marginLayoutParams.bottomMargin
            }

            var marginBottom = 0

            // The offset applies only when animating: group_show adds groupOffset, group_hide
            // subtracts it, and any other action keeps 0.
            if ("group_show" == action && animate) {
                marginBottom = assem.groupOffset
            } else if ("group_hide" == action && animate) {
                marginBottom = -assem.groupOffset
            }
            val expectBottom =
                if (groupWidget != null && groupWidget.getVisibility() == View.VISIBLE) {
                    groupWidget.getHeight() + marginBottom
                } else {
                    0
                }

            // Example: baseGuideline 100, bottom 300, a visible widget of height 350 and
            // group_show with offset 20 give expectBottom 370 and a margin of 170; an expectBottom
            // at or below 300 leaves 100.
            val guidLineMargin =
                if (expectBottom > bottom) {
                    assem.baseGuideline+ expectBottom - bottom
                } else {
                    assem.baseGuideline
                }

            if (animate) {
                // The animation starts from the container's current bottom margin, or from 0 when
                // there is no container or no margin params.
                val oriBottom = assem.containerView?.layoutParams?.let {
                    if (it as? ViewGroup.MarginLayoutParams != null) {
                        val marginLayoutParams = it as ViewGroup.MarginLayoutParams
                        marginLayoutParams.bottomMargin
                    } else {
                        0
                    }
                } ?: 0
                ValueAnimator.ofInt(oriBottom, guidLineMargin).apply {
                    duration = 200
                    addUpdateListener { animation ->
                        val value = animation.animatedValue as Int
                        assem.containerView?.let {
                            RtlUtils4.setMarginsRelative(it, 0, 0, 0, value)
                        }
                    }
                }.start()
            } else {
                assem.containerView?.let {
                    RtlUtils4.setMarginsRelative(it, 0, 0, 0, guidLineMargin)
                }
            }

            // The guideline is reset right away, not when the animation ends.
            assem.guidelineHolder?.setGuidelineEnd(assem.baseGuideline)
        }
    }
}
