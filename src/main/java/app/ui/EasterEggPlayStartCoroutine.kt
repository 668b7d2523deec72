/*
 * After waiting 300 ms, this animates the message bubbles held by the assem's ability. If that
 * ability is still null after the wait, nothing plays. Pivots are set by bubble type first, so
 * scaling anchors bottom-right for SELF, bottom-left for PAIR and bottom-center for INLINE. A
 * fade-out (scale 1 to 0.9, value 0 to -30dp) runs, then a fade-in reverses it, while a parallel
 * rotation set tilts the bubbles about X and back. The listener classes apply the per-frame
 * values, and the end listener is attached once the whole set has started.
 */
package app.ui

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.animation.PathInterpolator
import com.ss.android.ugc.aweme.im.messagelist.api.ability.EasterEggShareMessageAnimatorAbility
import com.ss.android.ugc.aweme.internalshare.impl.chatroomeasteregg.assem.EasterEggForShareAssem

private suspend fun playEasterEggStart(it: EasterEggForShareAssem) {
    DelayHelper.delay(300)
    // The null check comes after the delay, so the 300 ms wait always happens even when nothing
    // plays.
    val abilityValue: EasterEggShareMessageAnimatorAbility = it.abilityRef.value ?: return
    // Pivot at the bottom-right corner, so SELF bubbles shrink toward that corner.
    abilityValue.viewsByType[MessageBubbleType.SELF]?.forEach { view ->
        view.pivotX = view.width.toFloat()
        view.pivotY = view.height.toFloat()
    }
    abilityValue.viewsByType[MessageBubbleType.PAIR]?.forEach { view ->
        view.pivotX = 0F
        view.pivotY = view.height.toFloat()
    }
    abilityValue.viewsByType[MessageBubbleType.INLINE]?.forEach { view ->
        view.pivotX = view.width / 2F
        view.pivotY = view.height.toFloat()
    }

    // Phase one: scale and the 0 to -30dp value run together for 1000 ms each.
    val fadeOutAnimator = AnimatorSet()
    val scaleDownAnimator = ValueAnimator.ofFloat(1f, 0.9f).apply {
        interpolator = PathInterpolator(0.5f, 0.52f, 0.3f, 1.0f)
        duration = 1000
        addUpdateListener(EasterEggScaleUpdateListener(abilityValue))
    }
    val alphaAAnimator =
        ValueAnimator.ofFloat(0F, (-30).dpToPx().toFloat()).apply {
            interpolator = PathInterpolator(0.66f, 0.0f, 0.34f, 1.0f)
            duration = 1000
            addUpdateListener(EasterEggAlphaUpdateListener(abilityValue))
        }
    fadeOutAnimator.playTogether(scaleDownAnimator, alphaAAnimator)

    val fadeInAnimator = AnimatorSet()
    val scaleUpAnimator = ValueAnimator.ofFloat(0.9f, 1.0f).apply {
        interpolator = PathInterpolator(0.5f, 0.0f, 0.39f, 1.0f)
        duration = 1000
        addUpdateListener(EasterEggScaleUpdateListener2(abilityValue))
    }
    val alphaBAnimator =
        ValueAnimator.ofFloat((-30).dpToPx().toFloat(), 0F).apply {
            interpolator = PathInterpolator(0.66f, 0.0f, 0.34f, 1.0f)
            duration = 1000
            addUpdateListener(EasterEggAlphaUpdateListenerB(abilityValue))
        }
    fadeInAnimator.playTogether(scaleUpAnimator, alphaBAnimator)
    // In the sequence, fade-in starts 1950 ms after fade-out ends, so it runs from about 2950 ms
    // to 3950 ms.
    fadeInAnimator.startDelay = 1950

    val rotateSetAnimator = AnimatorSet()
    val rotateAnimator1 =
        ValueAnimator.ofFloat(0F, 2.dpToPx().toFloat()).apply {
            interpolator = PathInterpolator(0.42f, 0.17f, 0.58f, 0.82f)
            duration = 1700

            // INLINE views get twice the angle of PAIR and SELF, e.g. a value of 3 gives 6
            // degrees.
            addUpdateListener {
                val v = it.animatedValue as Float

                abilityValue.viewsByType[MessageBubbleType.PAIR]?.forEach { view ->
                    view.setRotationX(v)
                }

                abilityValue.viewsByType[MessageBubbleType.INLINE]?.forEach { view ->
                    view.setRotationX(2 * v)
                }
                abilityValue.viewsByType[MessageBubbleType.SELF]?.forEach { view ->
                    view.setRotationX(v)
                }
            }
        }

    val rotateAnimation2 =
        ValueAnimator.ofFloat(2.dpToPx().toFloat(), 0F).apply {
            interpolator = PathInterpolator(0.42f, 0.17f, 0.58f, 0.82f)
            duration = 1500
            addUpdateListener {
                val v = it.animatedValue as Float

                abilityValue.viewsByType[MessageBubbleType.PAIR]?.forEach { view ->
                    view.rotationX = v
                }
                abilityValue.viewsByType[MessageBubbleType.INLINE]?.forEach { view ->
                    view.rotationX = 2 * v
                }
                abilityValue.viewsByType[MessageBubbleType.SELF]?.forEach { view ->
                    view.rotationX = v
                }
            }
        }
    // This starts at 1350 ms, while rotateAnimator1 runs until 1700 ms, so both write rotationX
    // during that span; it ends at 2850 ms.
    rotateAnimation2.startDelay = 1350
    rotateSetAnimator.playTogether(rotateAnimator1, rotateAnimation2)

    val animatorSet = AnimatorSet()
    val sequenceAnimatorSet = AnimatorSet()
    sequenceAnimatorSet.playSequentially(
        fadeOutAnimator, fadeInAnimator
    )
    // The sequence and the rotations run in parallel, so the whole set lasts about 3950 ms.
    animatorSet.playTogether(
        sequenceAnimatorSet, rotateSetAnimator
    )
    animatorSet.start()

    // Added after start, this listener is still called when the running set ends.
    animatorSet.addListener(EasterEggEndListener(abilityValue))
}
