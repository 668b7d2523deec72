package app.ui

import android.animation.ValueAnimator
import kotlin.jvm.internal.AFwS200S0000000_22

@Suppress("SpellCheckingInspection")
class FakeDragUpdateListener(
    val pager: PagerView,
    val animator: ValueAnimator,
    val state: IntHolder
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val activity = ContextUtils.findActivity(pager.context)
        if (activity == null || activity.isFinishing) {
            AFwS200S0000000_22.`get$arr$`(676)
            animator.cancel()
            return
        }

        val value = (animation.animatedValue as? Int) ?: return
        val deltaX = (value - state.element).toFloat()
        
        pager.fakeDragBy(-deltaX)
        state.element = value
    }
}
