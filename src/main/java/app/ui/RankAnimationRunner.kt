/*
 * Starts one rank-entrance transition from fromState to toState, acting on views and animators
 * owned by base. onIndex picks an animation family through
 * RankEntranceHolder.determineAnimationType and starts the matching text or vertical-slide
 * animators. It then starts base's width and color animations in every case, and these run
 * alongside whatever the branch launched.
 */
package app.ui

import Y.AUListenerS252S0100000_17
import Y.AUListenerS267S0100000_34
import android.animation.ValueAnimator

/**
 * Runs the sequence of animations for a rank entrance transition.
 */
class RankAnimationRunner(
    val base: RankEntranceBaseAnimator,
    val fromState: RankEntranceState,
    val toState: RankEntranceState,
) : IndexCallback5 {

    override fun onIndex(animationIndex: Int) {
        // Any index after the first locks scrolling of the content layout; index 0 leaves
        // scrolling as it is.
        if (animationIndex > 0) {
            base.contentLayout.setScrollEnabled(false)
        }

        when (RankEntranceHolder.determineAnimationType(fromState, toState)) {
            AnimationType10.ANIMATION_FOR_SAME_RANKING_TYPE -> {
                // Unchanged text needs only the title transition; changed text starts the fade-in
                // and fade-out together.
                if (base.previousText == base.currentText) {
                    base.playTitleTransition()
                } else {
                    base.playFadeIn()
                    base.playFadeOut()
                }
            }
            AnimationType10.ANIMATION_FOR_SAME_RANKING_CATEGORY -> {
                // Two 750 ms animators share easing and delay. One runs heightPx down to 0 and the
                // other 0 down to -heightPx, so with heightPx 40 both values fall by 40. Delay is
                // 0 while base is already animating, else slowStartDelayMs.
                val animator = ValueAnimator.ofFloat(base.manager.heightPx, 0f).apply {
                    interpolator = CubicBezierInterpolators.create(0.66f, 0.0f, 0.34f, 1.0f)
                    startDelay = if (base.isAnimating) 0L else base.slowStartDelayMs
                    duration = 750L
                    addUpdateListener(AUListenerS252S0100000_17(base, 27))
                }
                // Stored on base so these animators stay reachable after this method returns; the
                // different-type branch below keeps no reference to its pair.
                base.widthAnimator = animator
                animator.start()
                val animator2 = ValueAnimator.ofFloat(0f, -base.manager.heightPx).apply {
                    interpolator = CubicBezierInterpolators.create(0.66f, 0.0f, 0.34f, 1.0f)
                    startDelay = if (base.isAnimating) 0L else base.slowStartDelayMs
                    duration = 750L
                    addUpdateListener(AUListenerS267S0100000_34(base, 139))
                    addListener(AnimatorSwitchListener(base, 35))
                }
                base.widthFinalAnimator = animator2
                animator2.start()
            }
            AnimationType10.ANIMATION_FOR_DIFFERENT_RANKING_TYPE -> {
                ValueAnimator.ofFloat(base.manager.heightPx, 0f).apply {
                    interpolator = CubicBezierInterpolators.create(0.66f, 0.0f, 0.34f, 1.0f)
                    startDelay = if (base.isAnimating) 0L else base.slowStartDelayMs
                    duration = 750L
                    addUpdateListener(AUListenerS252S0100000_17(base, 25))
                    start()
                }
                ValueAnimator.ofFloat(0f, -base.manager.heightPx).apply {
                    interpolator = CubicBezierInterpolators.create(0.66f, 0.0f, 0.34f, 1.0f)
                    startDelay = if (base.isAnimating) 0L else base.slowStartDelayMs
                    duration = 750L
                    addUpdateListener(AUListenerS267S0100000_34(base, 127))
                    addListener(AnimatorSwitchListener(base, 32))
                    start()
                }
            }
            else -> {}
        }
        
        // Runs for every animation type, including the ones the when above matches with no work.
        base.playWidthAnimation(fromState)
        base.playColorAnimation(fromState, toState)
    }
}
