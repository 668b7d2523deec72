/*
 * Suspends to reveal fm's caption: it returns early if the caption view is already visible, the
 * current item has no video, or the caption is null or empty. Otherwise it waits, measures both
 * views at their natural size and resizes between them while fading the caption in. Every path
 * closes the trace section opened at the start.
 */
package app.ui

import Y.AUListenerAnchorResize
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

private suspend fun showAnchor(fm: AnchorCardView2) {
    TraceSection.begin("CapCutAnchorView@a85c.onShowAnchor\$1")
    val captionView = fm.captionView
    // Visibility 0 is View.VISIBLE, so a caption already on screen is not animated again.
    if (captionView != null && captionView.getVisibility() == 0) {
        TraceSection.end("CapCutAnchorView@a85c.onShowAnchor\$1")
    } else {
        val videoStruct = fm.pageContext?.getAweme()?.video
        if (videoStruct == null) {
            TraceSection.end("CapCutAnchorView@a85c.onShowAnchor\$1")
        } else {
            val duration = videoStruct.duration
            val caption = fm.struct?.caption
            if (caption != null && caption.length > 0) {
                // Videos shorter than 3 s expand the caption right away
                DelayHelper.delay(if (duration < 3000) 0L else 3000L)

                // Size 0 with mode 0 (UNSPECIFIED) lets each view report its own unbounded width
                // and height.
                val spec = View.MeasureSpec.makeMeasureSpec(0, 0)
                fm.anchorView?.measure(spec, spec)
                fm.captionView?.measure(spec, spec)

                val startX = fm.anchorView?.measuredWidth
                val startY = fm.anchorView?.measuredHeight
                val endX = fm.captionView?.measuredWidth
                val endY = fm.captionView?.measuredHeight

                // If either view is missing, no animation runs, but the trace section is still
                // closed below.
                if (startX != null && startY != null && endX != null && endY != null) {
                    val xAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
                        setDuration(300L)
                        setInterpolator(DecelerateInterpolator())
                        addUpdateListener(AUListenerAnchorResize(fm, endY, startY, endX, startX, 0))
                    }
                    fm.captionView?.let { target ->
                        val alphaAnimator = ObjectAnimator.ofFloat(target, "alpha", 0.0f, 1.0f).apply {
                            // The fade starts 50 ms after the resize and lasts 300 ms, so it ends
                            // at 350 ms.
                            setStartDelay(50L)
                            setDuration(300L)
                        }
                        AnimatorSet().apply {
                            playTogether(xAnimator, alphaAnimator)
                            addListener(TextAnimatorListener2(fm, caption))
                            start()
                        }
                    }
                }
                TraceSection.end("CapCutAnchorView@a85c.onShowAnchor\$1")
            } else {
                TraceSection.end("CapCutAnchorView@a85c.onShowAnchor\$1")
            }
        }
    }
}
