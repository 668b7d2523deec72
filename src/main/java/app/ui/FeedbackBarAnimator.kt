/*
 * Animates a feedback bar view with lazily built ValueAnimators, each writing alpha, scale,
 * rotation or position straight onto the view from its update listener. The slide and translate
 * animators also pass their value to animatorUpdateListener, which keeps it in currentValue. While
 * state is SHOWN, resetAnimation drops a pending hideRunnable, cancels the running animator and
 * restarts the slide from where currentValue had reached, using startFromFraction.
 */
package app.ui

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import com.bytedance.bpea.transmit.hook.HandlerHook
import kotlin.math.abs

/**
 * @param view 需要动画作用的view
 * @param isForward 展示方向，向前展示为true
 */
class FeedbackBarAnimator(private val view: View, private var isForward: Boolean, private var autoHide: Boolean) {
    // 内部状态数据
    private var currentValue = 0f
    private var scale = 1f

    private var startOffset = 0f
    private var dragOffset = 0f
    /**
     * Offsets are in view widths: forward slides to +0.5 (half the width), backward to -0.5; this
     * and direction are fixed from isForward at construction.
     */
    private var endOffset = if (isForward) 0.5f else -0.5f
    private var direction = if (isForward) 1f else -1f
    private var currentAnimator: Animator? = null
    private val animatorUpdateListener = ValueAnimator.AnimatorUpdateListener {
        currentValue = it.animatedValue as Float
    }
    private val animatorTracker = EaseInterpolator()
    /**
     * At value v the offset factor is 1 - (v + 0.2): 0.8 at v = 0 and -0.2 at v = 1, so X crosses
     * rest and ends slightly on the other side, scaled by scale and dragOffset.
     */
    private val alphaAnimator = LazyFactory2.lazy {
        ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { animator ->
                val value = animator.animatedValue as Float
                view.alpha = value
                val offset = value + 0.2f
                view.translationX = view.width.toFloat() * scale * (1f - offset) * dragOffset
            }
        }
    }
    private val scaleAnimator = LazyFactory2.lazy {
        // v runs from -1 to 0 and scale = 1 - v², so height grows from 0 to full; at -45, v = -0.5
        // and scale = 0.75.
        ValueAnimator.ofInt(-90, 0).apply {
            addUpdateListener { animator ->
                val value = animator.animatedValue as Int
                val v = value / 90f
                scale = 1f - v * v
                view.pivotY = view.height.toFloat()
                view.scaleY = scale
            }
        }
    }
    private val rotateAnimator = LazyFactory2.lazy {
        ValueAnimator.ofFloat(15f, 0f).apply {
            addUpdateListener {
                view.rotation = it.animatedValue as Float
                val t = it.animatedValue as Float
                view.translationX = view.width.toFloat() * t * dragOffset
                view.translationY = -view.height.toFloat() * abs(t) * dragOffset
            }
        }
    }
    private val slideAnimator = LazyFactory2.lazy {
        ValueAnimator.ofFloat(startOffset, endOffset).apply {
            addUpdateListener {
                view.translationX = it.animatedValue as Float * view.width.toFloat()
                val t = it.animatedValue as Float
                view.translationY = -abs(t) * view.height.toFloat() * dragOffset
                animatorUpdateListener.onAnimationUpdate(it)
            }
        }
    }
    private val translateAnimator = LazyFactory2.lazy {
        ValueAnimator.ofFloat(startOffset, endOffset).apply {
            addUpdateListener {
                view.x = it.animatedValue as Float * view.width * direction
                animatorUpdateListener.onAnimationUpdate(it)
            }
        }
    }
    private val hideRunnable = Runnable {
        view.visibility = View.GONE
    }
    var state = ViewState.UNKNOWN
    private val linearInterpolator = LinearInterpolator()

    fun resetAnimation() {
        if (state == ViewState.SHOWN) {
            HandlerHook.viewRemoveCallbacks(view, hideRunnable)
            currentAnimator?.cancel()

            // 从当前位置继续沿原方向播放
            val newAnimator = slideAnimator.value
            // The lazy animator kept the offsets from its creation, so they are set again.
            newAnimator.setFloatValues(startOffset, endOffset)
            val currentVal = currentValue
            val startValue = startOffset
            val endVal = endOffset
            // Progress of the old value along start to end, e.g. start 0, end 0.5, currentValue
            // 0.2 gives 0.4; equal ends give 0 to avoid dividing by zero.
            startFromFraction(newAnimator, if (endVal == startValue) 0f else (currentVal - startValue) / (endVal - startValue))

            currentAnimator = newAnimator
        }
    }

    fun startFromFraction(animator: ValueAnimator, fraction: Float) {
        // 临时换成线性插值器设置进度，之后恢复原插值器
        val interpolator: TimeInterpolator? = animator.interpolator
        // Under a linear interpolator the seeked value is start + fraction × (end - start),
        // matching currentValue; the original curve is put back before start.
        animator.interpolator = linearInterpolator
        animator.setCurrentFraction(fraction)
        animator.interpolator = interpolator
        animator.start()
    }
}
