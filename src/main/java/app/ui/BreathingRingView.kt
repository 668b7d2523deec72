/*
 * Plays an asset animation and, while breathing is set, adds an endlessly reversing scale pulse on
 * the view itself. Init blocks and property initializers run in declaration order, so the second
 * init block can attach the end listener only because the fields above it already exist by then.
 * The end listener restarts the pulse when an animation ends while breathing is true.
 * resetBreathing clears the flag, stops both animations and restores scale and progress.
 */
package app.ui

import X._154m
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.PathInterpolator
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker

class BreathingRingView(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
    _154m(context, attrs, defStyleAttr) {

    var breathing = false

    init {
        setImageFolder("images")
        addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                scaleX = 1f
                scaleY = 1f
            }
        })
    }

    val animatorListenerLazy = LazyFactory.create {
        object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (breathing) {
                    breathAnimator.start()
                }
            }
        }
    }
    private val animatorListener: Animator.AnimatorListener
        get() = animatorListenerLazy.value
    val easeLazy = LazyFactory.create {
        // Control points (0.42, 0) and (0.58, 1) give a symmetric ease-in-out curve, so the pulse
        // slows near both 1 and 1.1.
        PathInterpolator(0.42f, 0f, 0.58f, 1f)
    }
    val ease: Interpolator
        get() = easeLazy.value

    val breathAnimatorLazy = LazyFactory.create {
        ObjectAnimator.ofPropertyValuesHolder(
            this@BreathingRingView,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.1f)
        ).apply {
            duration = 1000L
            // With REVERSE and 1000 ms per pass, one full breath out to 1.1 and back takes 2000
            // ms, repeating until cancelled.
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            interpolator = ease
        }
    }
    private val breathAnimator: Animator
        get() = breathAnimatorLazy.value

    init {
        setAnimation("story_breathing_ring_lottie.json")
        addAnimatorListener(animatorListener)
    }

    private fun setImageFolder(folder: String) {
        setImageAssetsFolder(folder)
    }

    fun startBreathing() {
        if (!breathAnimator.isRunning) {
            pause()
            breathAnimator.start()
        }
        breathing = true
    }

    fun resetBreathing() {
        // Cleared first so that an end callback fired by the cancels below sees false and does not
        // restart the pulse.
        breathing = false
        cancelAnimation()
        breathAnimator.cancel()
        ViewHelper.prepareForScale(this)
        // Cancelling leaves the scale wherever the pulse stopped, so both axes are set back to 1
        // explicitly.
        scaleY = 1f
        ViewHelper.prepareForScale(this)
        scaleX = 1f
        setProgress(0f)
    }

    override fun onDraw(canvas: Canvas) {
        try {
            super.onDraw(canvas)
        } catch (e: RuntimeException) {
            BitmapCrashChecker.doCheck(e, this)
            throw e
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimation()
        ViewCleaner.clean(this)
    }

    fun pause() {
        // Off the main looper the reset is posted rather than run inline.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            resetBreathing()
        } else {
            MainThreadRunner2.post { resetBreathing() }
        }
    }
}
