package app.ui

import android.animation.ValueAnimator
import app.listeners.PagerAnimatorListener
import kotlin.jvm.internal.AFwS200S0000000_22

object PagerScroller {

    fun scrollToPage(pager: PagerView, targetPage: Int) {
        val width = pager.width
        val interpolator = InterpolatorFactory.createInterpolator()

        // Skip while a fake drag is already in progress
        if (pager.isFakeDragging) {
            AFwS200S0000000_22.`get$arr$`(675)
            return
        }

        // Calculate scroll distance based on RTL layout
        val distance = if (RtlUtils.isRtl(pager.context)) {
            (pager.currentItem - targetPage) * width
        } else {
            (targetPage - pager.currentItem) * width
        }

        // Initialize animator and state holder
        val animator = ValueAnimator.ofInt(0, distance)
        val state = IntHolder()
        
        animator.addUpdateListener(FakeDragUpdateListener(pager, animator, state))
        animator.addListener(PagerAnimatorListener(pager, pager, 1))
        animator.interpolator = interpolator
        animator.duration = 500L
        animator.start()
    }
}
