/*
 * Runs the collage enter transition by animating a vertical offset from the centred 3:4 content
 * position to zero while sliding the target view by animDuration pixels. The caller's end callback
 * runs through the animator's listener.
 */
package app.ui

import Y.ALAdapterS17S0100000_21
import Y.AUListenerS255S0100000_21
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import kotlin.jvm.internal.AwS548S0100000_21

class CollageTransitionHelper(
    val targetView: View,
    val audioEditor: AudioEffectController,
    val contentView: View?,
    val width: Int,
    val contentHeight: Int,
    val topOffset: Int,
    val needsTopInset: Boolean
) {

    companion object {
        /**
         * Pixel value of 184 dp, used as a slide distance here and as a panel height elsewhere.
         */
        @JvmField
        val animDuration: Int = DimensionUtils2.toPx(DpConverter2.dp(184))
    }

    fun runEnterAnimation(onStartCallback: () -> Unit, onEndCallback: () -> Unit) {
        onStartCallback.invoke()

        // For example, width 1080 gives 1440, so contentHeight 2000 and topOffset 100 start the
        // offset at 180.
        val height = width * 4 / 3
        animateOffset((contentHeight - height) / 2 - topOffset, 0, AwS548S0100000_21(onEndCallback, 871))

        ViewAnimUtils.slideOut(
            targetView, 0L, 0.0f, animDuration.toFloat(), InterpolatorFactory3.decelerate(), null, 41
        )
    }

    fun animateOffset(fromValue: Int, toValue: Int, finalCallback: () -> Unit) {
        val animator = ValueAnimator.ofInt(fromValue, toValue)
        animator.duration = 300L
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener(AUListenerS255S0100000_21(this, 10))
        animator.addListener(ALAdapterS17S0100000_21(finalCallback, 11))
        animator.start()
    }
}
