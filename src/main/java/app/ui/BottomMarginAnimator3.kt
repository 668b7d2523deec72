package app.ui

import Y.ARunnableS95S0200000_29
import android.animation.AnimatorSet
import android.view.View
import android.view.ViewGroup
import com.bytedance.bpea.transmit.hook.HandlerHook
import kotlin.jvm.internal.AFwS210S0000000_29

class BottomMarginAnimator3 {

    val firstLazyValue = LazyFactory2.create(
        LazyMode.NONE,
        AFwS210S0000000_29.`get$arr$`(463)
    )

    val secondLazyValue = LazyFactory2.create(
        LazyMode.NONE,
        AFwS210S0000000_29.`get$arr$`(464)
    )

    var runningAnimator: AnimatorSet? = null

    fun animateAboveAnchor(targetView: View, anchorView: View) {
        val currentAnimator = runningAnimator
        if (currentAnimator != null && currentAnimator.isRunning) {
            return
        }

        if (targetView.parent !is ViewGroup) {
            return
        }

        val layoutParams = AppContextHolder4.getMarginLayoutParams(anchorView) ?: return

        targetView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val targetHeight = targetView.measuredHeight

        val bottomMargin = layoutParams.bottomMargin

        val runnable = BottomButtonEnterAnimRunnable(
            anchorView,
            targetHeight,
            bottomMargin,
            this,
            layoutParams,
            targetView
        )

        val handlerMsg = ARunnableS95S0200000_29(runnable, targetView, 91)
        HandlerHook.viewPost(targetView, handlerMsg)
    }
}
