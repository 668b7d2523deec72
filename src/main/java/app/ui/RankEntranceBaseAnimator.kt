/*
 * Drives one update of the rank entrance card through playAnimation: it fills the text buffers,
 * measures and starts the first width change, picks a transition from the current and previous
 * RankEntranceState, and blends the card background colour. Every step builds a ValueAnimator,
 * keeps it in its own handle field and starts it, so onReset can cancel all sixteen handles.
 * playAnimation, onReset and resetAnimationViews are final, while the step methods are open for
 * subclasses to retime. Many delays branch on isAnimating from RankEntranceHolder.
 */
package app.ui

import listener.RankUpdateListenerA
import listener.RankUpdateListenerB
import listener.RankUpdateListenerC
import android.animation.ValueAnimator
import androidx.cardview.widget.CardView
import com.bytedance.android.livesdk.rank.api.RankAnimationType

/**
 * 排行榜入口动画基类
 * 负责创建、保存并取消排行榜入口卡片的各类属性动画。
 */
open class RankEntranceBaseAnimator(
    view: CardView,
    manager: RankAnimationManager
) : RankEntranceHolder(view, manager) {

    // 基础透明度与形变动画句柄
    var hideCardAnimator: ValueAnimator? = null
    var contentFadeInAnimator: ValueAnimator? = null
    var subtitleFadeInAnimator: ValueAnimator? = null
    var titleFadeOutAnimator: ValueAnimator? = null
    var colorBlendAnimator: ValueAnimator? = null
    var backgroundColorAnimator: ValueAnimator? = null

    // 类型跳变过渡动画句柄
    var ratioAnimator: ValueAnimator? = null
    var ratioFinalAnimator: ValueAnimator? = null
    var widthAnimator: ValueAnimator? = null
    var widthFinalAnimator: ValueAnimator? = null
    var categoryOffsetAnimator: ValueAnimator? = null
    var categoryFadeAnimator: ValueAnimator? = null

    // 颜色与宽度动画句柄
    var cardColorAnimator: ValueAnimator? = null
    var colorAnimator: ValueAnimator? = null
    var containerWidthAnimator: ValueAnimator? = null
    var containerWidthStepAnimator: ValueAnimator? = null

    // 缓存的测量数据
    var containerStartWidth = 0
    /**
     * Written only by setUpFirstContainerWidthChangeAnimation. They hold the card width before the
     * run, then rightCard's measured width with the bracket-stripped content and with state.text;
     * the width animators read them.
     */
    var containerEndWidth = 0
    var measuredTextWidth = 0

    // 动画参数配置
    var startDelayMs: Long = 4000L
    /**
     * Delays in milliseconds used when isAnimating is false: startDelayMs by the fade steps,
     * delayAfterColorMs by playColorAnimation and delayBeforeWidthMs by playWidthAnimation.
     */
    var slowStartDelayMs: Long = 4500L
    var delayAfterColorMs: Long = 5000L
    var delayBeforeWidthMs: Long = 4500L

    // 文本缓冲区
    var lastText: String = ""
    /**
     * Filled by setUpText. lastText is topText's text, previousText is liveIconHolder's text after
     * the processed content is set, and currentText is state.text; playAnimation compares the
     * first two.
     */
    var previousText: String = ""
    var currentText: String = ""

    /**
     * Runs the parent reset first, then restores what the animations change: full alpha and no
     * translation on topText, unit scales, zero container translations, bottomContainer set to
     * visibility 8 (View.GONE) and scrolling re-enabled on liveIconHolder.
     */
    final override fun resetAnimationViews() {
        super.resetAnimationViews()
        ViewUtils5.setViewAlpha(1f, topText)
        ViewUtils5.setViewScale(topIcon, 1f)
        ViewUtils5.setViewVisibility(8, bottomContainer)
        ViewUtils5.setViewScaleX(liveIconHolder, 1f)
        ViewUtils5.setViewScale(bottomIcon, 1f)
        ViewUtils5.setViewTranslationY(0f, topText)
        ViewUtils5.setViewVisibility(8, bottomContainer)
        ViewUtils5.setViewTranslationX(liveIconHolder, 0f)
        ViewUtils5.setViewTranslation(topContainer, 0f)
        ViewUtils5.setViewVisibility(8, bottomContainer)
        ViewUtils5.setViewTranslation(bottomContainer, 0f)
        liveIconHolder.setScrollEnabled(true)
    }

    /**
     * Cancels every handle; handles that were never assigned are skipped by the safe call. The
     * fields are not cleared, and a cancelled animator that had started still delivers
     * onAnimationEnd to its listener after onAnimationCancel.
     */
    final override fun onReset() {
        hideCardAnimator?.cancel()
        contentFadeInAnimator?.cancel()
        subtitleFadeInAnimator?.cancel()
        titleFadeOutAnimator?.cancel()
        colorBlendAnimator?.cancel()
        backgroundColorAnimator?.cancel()
        ratioAnimator?.cancel()
        ratioFinalAnimator?.cancel()
        widthAnimator?.cancel()
        widthFinalAnimator?.cancel()
        categoryOffsetAnimator?.cancel()
        categoryFadeAnimator?.cancel()
        cardColorAnimator?.cancel()
        colorAnimator?.cancel()
        containerWidthAnimator?.cancel()
        containerWidthStepAnimator?.cancel()
    }

    /**
     * 播放淡出动画
     */
    open fun playFadeOut() {
        val animator = ValueAnimator.ofFloat(1f, 0f).apply {
            interpolator = InterpolatorFactory.cubicBezier(0f, 0f, 1f, 1f)
            startDelay = if (isAnimating) 0L else startDelayMs
            duration = 700L
            addUpdateListener(RankUpdateListenerA(this@RankEntranceBaseAnimator, 103))
            addListener(AnimatorSwitchListener(this@RankEntranceBaseAnimator, 27))
        }
        titleFadeOutAnimator = animator
        animator.start()
    }

    /**
     * 播放淡入动画
     */
    open fun playFadeIn() {
        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = InterpolatorFactory.cubicBezier(0f, 0f, 1f, 1f)
            // The 700 ms offset matches the fade-out's length. With isAnimating false, the
            // fade-out runs from 4000 to 4700 ms and this fade-in from 4700 to 5000 ms by default.
            startDelay = if (!isAnimating) 700L + startDelayMs else 700L
            duration = 300L
            addUpdateListener(RankUpdateListenerC(this@RankEntranceBaseAnimator, 33))
            addListener(AnimatorListenerHandler(this@RankEntranceBaseAnimator, 3))
        }
        subtitleFadeInAnimator = animator
        animator.start()
    }

    /**
     * 先淡出再淡入，完成标题切换
     */
    open fun playTitleTransition() {
        // Repeats the playFadeOut and playFadeIn timings but adds no update listeners, so each
        // animator reaches other code only through its attached listener.
        val fadeOut = ValueAnimator.ofFloat(1f, 0f).apply {
            interpolator = InterpolatorFactory.cubicBezier(0f, 0f, 1f, 1f)
            startDelay = if (isAnimating) 0L else startDelayMs
            duration = 700L
            addListener(AnimatorSwitchListener(this@RankEntranceBaseAnimator, 6))
        }
        titleFadeOutAnimator = fadeOut
        fadeOut.start()

        val fadeIn = ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = InterpolatorFactory.cubicBezier(0f, 0f, 1f, 1f)
            startDelay = if (!isAnimating) 700L + startDelayMs else 700L
            duration = 300L
            addListener(AnimatorListenerHandler(this@RankEntranceBaseAnimator, 0))
        }
        subtitleFadeInAnimator = fadeIn
        fadeIn.start()
    }

    /**
     * 初始化文本数据
     */
    open fun setUpText(state: RankEntranceState) {
        RankEntranceHolder.applyRankIcon(this, bottomIcon, state, false, animationShow = true)
        // Brackets are dropped character by character, so "[Top 10]" becomes "Top 10". When
        // animationInfo or its content is null, state.text is used unchanged.
        val content = state.animationInfo?.content
        // 去掉内容中的方括号
        val processedText = content
            ?.filterNot { it == '[' || it == ']' }
            ?: state.text
        liveIconHolder.setText(processedText)
        // Read after setText, so previousText holds what liveIconHolder now shows. currentText
        // keeps the raw state.text, which the subclass compares against previousText.
        lastText = topText.text.toString()
        previousText = liveIconHolder.getText().toString()
        currentText = state.text
    }

    /**
     * 初始化宽度变换动画
     */
    open fun setUpFirstContainerWidthChangeAnimation(state: RankEntranceState) {
        // Measures rightCard twice, first with the bracket-stripped content and then with
        // state.text, leaving rightText on state.text. It must run before playWidthAnimation,
        // which animates between the two widths.
        containerStartWidth = cardView.width

        val contentText = state.animationInfo?.content
            ?.filterNot { it == '[' || it == ']' }
            ?: state.text

        rightText.setText(contentText)
        RankEntranceHolder.measureView(rightCard)
        containerEndWidth = rightCard.measuredWidth

        rightText.setText(state.text)
        RankEntranceHolder.measureView(rightCard)
        measuredTextWidth = rightCard.measuredWidth

        Logger26.debug("Ranking Entrance Unification", "setUpFirstContainerWidthChangeAnimation")
        Logger26.debug(
            "Ranking Entrance Unification",
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append(topText.text)
                    .append(' ')
                    .append(containerStartWidth)
                    .append(" - ")
                    .append(state.animationInfo?.content)
                    .append(' ')
                    .append(containerEndWidth)
                    .append(" - ")
                    .append(state.text)
                    .append(' ')
                    .append(measuredTextWidth)
            )
        )

        // First width step, from the card's current width to the content width over 750 ms with an
        // ease-in-out curve; it has no end listener.
        val animator = ValueAnimator.ofInt(containerStartWidth, containerEndWidth).apply {
            interpolator = InterpolatorFactory.cubicBezier(0.66f, 0f, 0.34f, 1f)
            startDelay = 0L
            duration = 750L
            addUpdateListener(RankUpdateListenerB(this@RankEntranceBaseAnimator, this, 18))
        }
        containerWidthAnimator = animator
        animator.start()
    }

    /**
     * 播放隐藏（淡出）动画
     */
    open fun playHideAnimation(state: RankEntranceState) {
        // Starts at once and lasts 300 ms, exactly the delay of playFadeInWithListener, which
        // playAnimation starts right after it.
        val animator = ValueAnimator.ofFloat(1f, 0f).apply {
            interpolator = InterpolatorFactory.cubicBezier(0f, 0f, 1f, 1f)
            startDelay = 0L
            duration = 300L
            addUpdateListener(RankUpdateListenerA(this@RankEntranceBaseAnimator, 104))
            addListener(EnterAnimatorListener(this@RankEntranceBaseAnimator, state, 11))
        }
        hideCardAnimator = animator
        animator.start()
    }

    /**
     * 播放宽度恢复动画
     */
    open fun playWidthAnimation(state: RankEntranceState) {
        val animator = ValueAnimator.ofInt(containerEndWidth, measuredTextWidth).apply {
            interpolator = InterpolatorFactory.cubicBezier(0.66f, 0f, 0.34f, 1f)
            // Waits delayBeforeWidthMs (4500 ms) when isAnimating is false, well after the 750 ms
            // first width step has ended; otherwise it waits 250 ms.
            startDelay = if (isAnimating) 250L else delayBeforeWidthMs
            duration = 750L
            addUpdateListener(RankUpdateListenerB(this@RankEntranceBaseAnimator, this, 19))
            addListener(AnimatorSwitchListener(this@RankEntranceBaseAnimator, 28))
        }
        containerWidthStepAnimator = animator
        animator.start()
    }

    /**
     * 播放核心动画序列
     */
    final override fun playAnimation(state: RankEntranceState, previous: RankEntranceState?) {
        // Order matters: setUpText fills the buffers the switch below compares, and the width
        // setup caches the widths read by playWidthAnimation.
        setUpText(state)
        Logger26.debug("Ranking Entrance Unification", "GeneralAdvancedTransitionProcessor - set up animations")
        Logger26.debug("Ranking Entrance Unification", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("needMarquee: ").append(isAnimating)))

        setUpFirstContainerWidthChangeAnimation(state)

        // With the same ranking type, equal lastText and previousText lead to playColorTransition;
        // otherwise the content is hidden and faded back in. Same category and different type both
        // slide from 0 to -heightPx while a second value falls from heightPx to 0 over 750 ms, for
        // example 0 to -48 and 48 to 0 when heightPx is 48. These two cases differ only in handles
        // and end listeners. Other types add no transition.
        val transitionType = RankEntranceHolder.getAnimationType(state, previous)
        when (transitionType) {
            AnimationType10.ANIMATION_FOR_SAME_RANKING_TYPE -> {
                if (lastText == previousText) {
                    playColorTransition(state, previous)
                } else {
                    playHideAnimation(state)
                    playFadeInWithListener(state, previous)
                }
            }

            AnimationType10.ANIMATION_FOR_SAME_RANKING_CATEGORY -> {
                val slideAnim = ValueAnimator.ofFloat(0f, manager.heightPx * -1f).apply {
                    interpolator = InterpolatorFactory.cubicBezier(0.66f, 0f, 0.34f, 1f)
                    startDelay = 0L
                    duration = 750L
                    addUpdateListener(RankUpdateListenerC(this@RankEntranceBaseAnimator, 28))
                }
                ratioAnimator = slideAnim
                slideAnim.start()

                val fadeOut = ValueAnimator.ofFloat(manager.heightPx, 0f).apply {
                    interpolator = InterpolatorFactory.cubicBezier(0.66f, 0f, 0.34f, 1f)
                    startDelay = 0L
                    duration = 750L
                    addUpdateListener(RankUpdateListenerA(this@RankEntranceBaseAnimator, 134))
                    addListener(RankingFadeOutEndListener(this@RankEntranceBaseAnimator, state, previous))
                }
                ratioFinalAnimator = fadeOut
                fadeOut.start()
            }

            AnimationType10.ANIMATION_FOR_DIFFERENT_RANKING_TYPE -> {
                val slideAnim = ValueAnimator.ofFloat(0f, manager.heightPx * -1f).apply {
                    interpolator = InterpolatorFactory.cubicBezier(0.66f, 0f, 0.34f, 1f)
                    startDelay = 0L
                    duration = 750L
                    addUpdateListener(RankUpdateListenerC(this@RankEntranceBaseAnimator, 26))
                }
                categoryOffsetAnimator = slideAnim
                slideAnim.start()

                val fadeUp = ValueAnimator.ofFloat(manager.heightPx, 0f).apply {
                    interpolator = InterpolatorFactory.cubicBezier(0.66f, 0f, 0.34f, 1f)
                    startDelay = 0L
                    duration = 750L
                    addUpdateListener(RankUpdateListenerA(this@RankEntranceBaseAnimator, 116))
                    addListener(RankingFadeInEndListener(this@RankEntranceBaseAnimator, state, previous))
                }
                categoryFadeAnimator = fadeUp
                fadeUp.start()
            }

            else -> { }
        }

        // The card is set to the previous type's colour before its animator starts, so it does not
        // keep its old background until the first frame; it then blends to the new type's colour
        // over 500 ms. A null previous or rank type is passed to getTypeColor as null, and a
        // missing animation type falls back to RankAnimationType.DEFAULT.
        val prevType = previous?.rankDetail?.rankType?.type
        val startColor = manager.getTypeColor(prevType)
        val type = state.animationInfo?.type ?: RankAnimationType.DEFAULT.type
        val endColor = manager.getColorForType(type)

        cardView.setCardBackgroundColor(startColor)
        val cardAnim = ValueAnimator.ofArgb(startColor, endColor).apply {
            interpolator = InterpolatorFactory.cubicBezier(0f, 0f, 1f, 1f)
            startDelay = 0L
            duration = 500L
            addUpdateListener(RankUpdateListenerA(this@RankEntranceBaseAnimator, 108))
        }
        cardColorAnimator = cardAnim
        cardAnim.start()

        // Empty hook, called once all animators of this method have been started.
        onAnimationsStarted(state)
    }

    open fun onAnimationsStarted(state: RankEntranceState) {}

    open fun playFadeInWithListener(state: RankEntranceState, previous: RankEntranceState?) {
        val anim = ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = InterpolatorFactory.cubicBezier(0f, 0f, 1f, 1f)
            startDelay = 300L
            duration = 700L
            addUpdateListener(RankUpdateListenerA(this@RankEntranceBaseAnimator, 102))
            addListener(AlphaResetListener(this@RankEntranceBaseAnimator, state, previous))
        }
        contentFadeInAnimator = anim
        anim.start()
    }

    /**
     * Reverses the card blend of playAnimation, going from the new type's colour back to the
     * previous type's. It waits delayAfterColorMs (5000 ms) when isAnimating is false, otherwise
     * 500 ms.
     */
    open fun playColorAnimation(state: RankEntranceState, previous: RankEntranceState?) {
        val prevType = previous?.rankDetail?.rankType?.type
        val targetColor = manager.getTypeColor(prevType)
        val currentType = state.animationInfo?.type ?: RankAnimationType.DEFAULT.type
        val currentColor = manager.getColorForType(currentType)

        val anim = ValueAnimator.ofArgb(currentColor, targetColor).apply {
            interpolator = InterpolatorFactory.cubicBezier(0f, 0f, 1f, 1f)
            startDelay = if (isAnimating) 500L else delayAfterColorMs
            duration = 500L
            addUpdateListener(RankUpdateListenerA(this@RankEntranceBaseAnimator, 105))
        }
        colorAnimator = anim
        anim.start()
    }

    /**
     * Has no update listeners. The 300 ms hide ends at 300 ms and the 700 ms fade-in, delayed by
     * 300 ms, ends at 1000 ms; that is when EnterAnimatorListener and TextAnimEndListener get
     * their callbacks.
     */
    open fun playColorTransition(state: RankEntranceState, previous: RankEntranceState?) {
        val hideAnim = ValueAnimator.ofFloat(1f, 0f).apply {
            interpolator = InterpolatorFactory.cubicBezier(0f, 0f, 1f, 1f)
            startDelay = 0L
            duration = 300L
            addListener(EnterAnimatorListener(this@RankEntranceBaseAnimator, state, 12))
        }
        hideCardAnimator = hideAnim
        hideAnim.start()

        val fadeIn = ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = InterpolatorFactory.cubicBezier(0f, 0f, 1f, 1f)
            startDelay = 300L
            duration = 700L
            addListener(TextAnimEndListener(this@RankEntranceBaseAnimator, state, previous))
        }
        contentFadeInAnimator = fadeIn
        fadeIn.start()
    }

    /**
     * 设置卡片宽度并启动一次跑马灯
     */
    fun playDelayedAction(state: RankEntranceState, previous: RankEntranceState?, text: String, delayMs: Long) {
        // Passes -2, Android's WRAP_CONTENT layout value, to setViewWidth. It then starts a single
        // marquee of text on liveIconHolder with delayMs and a RankAnimationRunner built from both
        // states.
        RankEntranceHolder.setViewWidth(cardView, -2)
        startMarquee(
            AnimationMode4.ONCE,
            liveIconHolder,
            text,
            delayMs,
            RankAnimationRunner(this@RankEntranceBaseAnimator, state, previous),
            true
        )
    }
}
