/*
 * Overrides several steps of RankEntranceBaseAnimator with other timings and adds a colour tint on
 * the style provider's shapes. Each override builds a ValueAnimator, stores it in the inherited
 * handle field that the base onReset cancels, and starts it at once. Delays branch on isAnimating:
 * when it is false, startDelayMs (4000 ms by default) is added. playWidthAnimation and
 * playColorAnimation use the base versions when previousText equals currentText.
 */
package app.ui

import listener.RankUpdateListenerA
import listener.RankUpdateListenerB
import android.animation.ValueAnimator
import androidx.cardview.widget.CardView
import com.bytedance.android.livesdk.rank.api.RankAnimationType

/**
 * 排行榜入口动画的扩展实现
 * 覆盖部分动画的时长与延迟，并增加边框颜色过渡。
 */
class RankEntranceAnimator(
    view: CardView,
    manager: RankAnimationManager
) : RankEntranceBaseAnimator(view, manager) {

    /**
     * Runs 300 ms instead of the base 700 ms, so with isAnimating false it fades from 4000 ms to
     * 4300 ms by default.
     */
    override fun playFadeOut() {
        val animator = ValueAnimator.ofFloat(1f, 0f).apply {
            interpolator = InterpolatorFactory.cubicBezier(0f, 0f, 1f, 1f)
            startDelay = if (isAnimating) 0L else startDelayMs
            duration = 300L
            addUpdateListener(RankUpdateListenerA(this@RankEntranceAnimator, 92))
            addListener(AnimatorSwitchListener(this@RankEntranceAnimator, 21))
        }
        titleFadeOutAnimator = animator
        animator.start()
    }

    override fun playFadeIn() {
        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = InterpolatorFactory.cubicBezier(0f, 0f, 1f, 1f)
            // The 300 ms offset matches the fade-out's length, so this step begins as the fade-out
            // ends: with isAnimating false it waits 300 + 4000 = 4300 ms, then runs 700 ms and
            // ends at 5000 ms.
            startDelay = if (!isAnimating) 300L + startDelayMs else 300L
            duration = 700L
            addUpdateListener(RankUpdateListenerA(this@RankEntranceAnimator, 93))
            addListener(AnimatorSwitchListener(this@RankEntranceAnimator, 22))
        }
        subtitleFadeInAnimator = animator
        animator.start()
    }

    /**
     * Starts only when styleProvider, getBorderStyle and getDividerStyle are all non-null. It
     * tints the getDividerStyle shape from the getBorderWidth value to the accent colour.
     * Otherwise backgroundColorAnimator keeps its previous value.
     */
    override fun playTitleTransition() {
        val style = manager.styleProvider
        if (style != null) {
            val accentColor = style.getAccentColor()
            val dividerColor = style.getBorderWidth()
            if (style.getBorderStyle() != null) {
                val borderShape = style.getDividerStyle()
                if (borderShape != null) {
                    val anim = ValueAnimator.ofArgb(dividerColor, accentColor).apply {
                        interpolator = InterpolatorFactory.cubicBezier(0f, 0f, 1f, 1f)
                        // With isAnimating false the tint waits 4000 + 750 + 500 = 5250 ms by
                        // default, which is later than the 5000 ms at which playFadeIn above ends
                        // with the same defaults.
                        startDelay = if (isAnimating) 750L else startDelayMs + 750L + 500L
                        duration = 200L
                        addUpdateListener(RankUpdateListenerB(borderShape, this@RankEntranceAnimator, 16))
                        addListener(TintEndListener(borderShape, dividerColor, this@RankEntranceAnimator))
                    }
                    backgroundColorAnimator = anim
                    anim.start()
                }
            }
        }
    }

    override fun playHideAnimation(state: RankEntranceState) {
        val animator = ValueAnimator.ofFloat(1f, 0f).apply {
            interpolator = InterpolatorFactory.cubicBezier(0f, 0f, 1f, 1f)
            startDelay = 0L
            duration = 300L
            addUpdateListener(RankUpdateListenerA(this@RankEntranceAnimator, 94))
            addListener(EnterAnimatorListener(this@RankEntranceAnimator, state, 9))
        }
        hideCardAnimator = animator
        animator.start()
    }

    override fun playWidthAnimation(state: RankEntranceState) {
        // Differs from the base only when the texts differ. The step then runs 1000 ms instead of
        // 750 ms and waits startDelayMs instead of delayBeforeWidthMs, using the widths cached by
        // setUpFirstContainerWidthChangeAnimation.
        if (previousText == currentText) return super.playWidthAnimation(state)

        val animator = ValueAnimator.ofInt(containerEndWidth, measuredTextWidth).apply {
            interpolator = InterpolatorFactory.cubicBezier(0.66f, 0f, 0.34f, 1f)
            startDelay = if (isAnimating) 0L else startDelayMs
            duration = 1000L
            addUpdateListener(RankUpdateListenerB(this@RankEntranceAnimator, this, 14))
            addListener(AnimatorSwitchListener(this@RankEntranceAnimator, 23))
        }
        containerWidthStepAnimator = animator
        animator.start()
    }

    override fun playFadeInWithListener(state: RankEntranceState, previous: RankEntranceState?) {
        val anim = ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = InterpolatorFactory.cubicBezier(0f, 0f, 1f, 1f)
            startDelay = 300L
            duration = 700L
            addUpdateListener(RankUpdateListenerA(this@RankEntranceAnimator, 91))
            addListener(TextFadeInListener(this@RankEntranceAnimator, state, previous))
        }
        contentFadeInAnimator = anim
        anim.start()
    }

    override fun playColorAnimation(state: RankEntranceState, previous: RankEntranceState?) {
        // For differing texts it keeps the base colours, going from the new type's colour back to
        // the previous type's. It waits startDelayMs (4000 ms) instead of delayAfterColorMs when
        // isAnimating is false, and 0 ms instead of 500 ms otherwise.
        if (previousText == currentText) return super.playColorAnimation(state, previous)

        val prevType = previous?.rankDetail?.rankType?.type
        val targetColor = manager.getTypeColor(prevType)
        val currentType = state.animationInfo?.type ?: RankAnimationType.DEFAULT.type
        val currentColor = manager.getColorForType(currentType)

        val anim = ValueAnimator.ofArgb(currentColor, targetColor).apply {
            interpolator = InterpolatorFactory.cubicBezier(0f, 0f, 1f, 1f)
            startDelay = if (isAnimating) 0L else startDelayMs
            duration = 500L
            addUpdateListener(RankUpdateListenerA(this@RankEntranceAnimator, 95))
        }
        colorAnimator = anim
        anim.start()
    }

    /**
     * Replaces the base hide and fade-in pair with one 200 ms tint of the getBorderStyle shape,
     * going from the accent colour to the getBorderWidth value. If styleProvider or either shape
     * is null, nothing starts, so TextSwapEndListener never fires.
     */
    override fun playColorTransition(state: RankEntranceState, previous: RankEntranceState?) {
        val style = manager.styleProvider
        if (style != null) {
            val accentColor = style.getAccentColor()
            val dividerColor = style.getBorderWidth()
            val borderShape = style.getBorderStyle()
            if (borderShape != null && style.getDividerStyle() != null) {
                val anim = ValueAnimator.ofArgb(accentColor, dividerColor).apply {
                    interpolator = InterpolatorFactory.cubicBezier(0f, 0f, 1f, 1f)
                    startDelay = 0L
                    duration = 200L
                    addUpdateListener(RankUpdateListenerB(borderShape, this@RankEntranceAnimator, 15))
                    addListener(TextSwapEndListener(this@RankEntranceAnimator, borderShape, accentColor, state, previous))
                }
                colorBlendAnimator = anim
                anim.start()
            }
        }
    }
}
