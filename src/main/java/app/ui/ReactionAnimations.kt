/*
 * Builds the press, fade and fly-away animations used when an emoji or sticker is picked, and
 * configures the emoji panel's sizes and fixed emoji set.
 */
package app.ui

import Y.AUListenerS245S0100000_10
import android.animation.FloatEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.PointF
import android.view.View
import android.view.animation.LinearInterpolator
import kotlin.math.roundToInt

fun createScaleAnimator(view: View): ValueAnimator {
    // Shrinks both axes together from full size to 70 percent over 150 ms. The caller must start
    // it, and the view is left at 0.7 when it ends.
    return ValueAnimator.ofFloat(1f, 0.7f).apply {
        duration = 150
        interpolator = LinearInterpolator()
        addUpdateListener { valueAnimator ->
            view.scaleX = valueAnimator.animatedValue as Float
            view.scaleY = valueAnimator.animatedValue as Float
        }
    }
}

fun createFadeOutAnimator(view: View): ObjectAnimator {
    // Like the scale animator, this one is returned without being started.
    return ObjectAnimator.ofFloat(view, "alpha", 1f, 0f).apply {
        duration = 100
        interpolator = LinearInterpolator()
    }
}

fun setupEmojiPanel(panel: EmojiPanelView, clickListener: EmojiClickListener) {
    panel.apply {
        setEmojiSize(14.dpToPx().roundToInt(), 14.dpToPx().roundToInt())
        setEmojiSpacing(7.dpToPx().roundToInt())
        setEmojiViewSize(32f)
        setPadding(bottom = 55.dpToPx().roundToInt())
        setIncludePadding(false)
        setEmojiDataList(
            listOf(
                "\uD83D\uDE0D",
                "\uD83D\uDE02",
                "\uD83D\uDE33",
                "\uD83E\uDD29",
                "\u2764\uFE0F",
                "\uD83D\uDC4F\uD83C\uDFFC",
                "\uD83D\uDD25",
                "\uD83C\uDF89",
            )
        )
        setOnEmojiSelected(clickListener)
    }
}

fun startPopAnimation(
    view: View,
    to: PointF,
    flyPoint: PointF,
    onAnimationEnd: () -> Unit,
) {
    // Animates a value from 0.7, the size the press animation leaves, up to 2 over 300 ms with the
    // spring interpolator. The starting point is the view's screen center, captured once before
    // the animation starts and passed to both the update listener and the end listener.
    ValueAnimator.ofFloat(0.7f, 2f).apply {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // The view's screen center: a view at x 40 with width 80 gives oldX 80.
        val oldX = location[0] + view.width / 2f
        val oldY = location[1] + view.height / 2f
        val animator = this
        val fe = FloatEvaluator()
        duration = 300
        interpolator = InterpolatorFactory.getSpringInterpolator()
        addUpdateListener(FlyUpdateListener(view, fe, oldX, to, oldY))
        addListener(FlyEndListener(to, flyPoint, view, oldX, oldY, onAnimationEnd))
        animator.start()
    }
}
