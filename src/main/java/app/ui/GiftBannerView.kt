/*
 * Holds the banner's view references and builds alpha, scale, slide and width animations over
 * them, signalling completion through caller callbacks. Methods that need the scene return early
 * when animEventHandler is null, cast it to DefaultAnimEventHandler and call prepare() before
 * reading anchorView's width. Grouped animations run in an AnimatorSet from animatorSetProvider,
 * which must be non-null. Each callback is attached to the animator that ends last, so it runs
 * once the visible motion is done. buildFadeOutAnimators and buildFadeInAnimators return unstarted
 * animators for the caller to play.
 */
package app.ui

import Y.AAListenerS159S0300000_17
import Y.AAListenerS265S0200000_17
import Y.AAListenerS313S0100000_17
import Y.AAListenerS87S0101000_17
import Y.ALAdapterS14S0100000_17
import Y.ALAdapterS14S0200000_17
import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.model.message.common.Text
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS411S0200000_17
import kotlin.jvm.internal.AwS544S0100000_17

/**
 * Every view reference may be null. lottieView and handler go only to the WeakGuideAnimator base,
 * and handler is also kept as uiHandler.
 */
internal class GiftBannerView(
    val animEventHandler: AnimEventHandler?,
    val rootView: ViewGroup?,
    val fixedFrameLayout: FixedSizeFrameLayout?,
    val contentLayout: ConstraintLayout?,
    val bottomLayout: ConstraintLayout?,
    val iconContainer: FrameLayout?,
    val titleView: AvatarView6?,
    var primaryText: ScalableTextView2?,
    var secondaryText: ScalableTextView2?,
    val badgeContainer: FrameLayout?,
    val countView: StrokeTextView4?,
    val countIconView: StrokeTextView4?,
    val subtitleView: GiftIconView?,
    val subtitleIconView: GiftIconView?,
    val coinIconView: ImageView?,
    val extraTextView: ScalableTextView2?,
    val giftIconView: ImageView?,
    lottieView: LottieView?,
    val giftAnimView: LottieView?,
    val messageView: ScalableTextView2?,
    val badgeCountView: StrokeTextView4?,
    val entryAnimView: LottieView?,
    val bannerAnimView: LottieView?,
    val avatarView: ImageView?,
    val leftIconView: ImageView?,
    val rightIconView: ImageView?,
    val nameView: ScalableTextView2?,
    val rankView: ScalableTextView2?,
    val countLayout: LinearLayout?,
    val iconLayout: LinearLayout?,
    val backgroundIconView: ImageView?,
    val dividerView: View?,
    val extraLayout: LinearLayout?,
    val animatorSetProvider: FansCardAnimatorSetRef?,
    handler: BPEAHandler?,
    val room: Room?
) : WeakGuideAnimator(animEventHandler, lottieView, handler) {

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Formats a count in compact decimal style for nameView. The other arguments pass straight
         * through to NumberFormatUtils.formatNumber.
         */
        fun formatCount(count: Long): String = NumberFormatUtils.formatNumber(
            count,
            NumberFormatOptions(NumberStyle.DECIMAL, NumberFormatStyle.COMPACT, null, 12),
            null, 1, 20
        ).toString()
    }

    val uiHandler: Handler? = handler
    /**
     * Looked up once at construction, so each is null when its parent layout is null or holds no
     * view with that id.
     */
    val extraIconView: ImageView? = extraLayout?.findViewById(R.id.l1b)
    val extraTextView2: ScalableTextView2? = extraLayout?.findViewById(R.id.yty)
    val liveIconView: LiveIconView? = iconLayout?.findViewById(R.id.w2y)
    val animationHelper = DisposableBag()
    var slotController: AnimationConfig4? = null

    /**
     * Returns the ams dimension plus the count row's unconstrained measured width plus 16dp. For
     * example, ams = 40px, a measured row of 100px and 16dp = 48px at density 3 give 188. The row
     * text is set first so the measurement reflects the new count.
     */
    fun measureRowWidth(count: Long): Int {
        val baseSize = DisplayUtils3.getDimensionPx(R.dimen.ams)
        nameView?.text = formatCount(count)
        // Measure the row while invisible, then restore its previous visibility.
        val savedVisibility = countLayout?.visibility
        countLayout?.let { ViewUtils.setVisibility(View.INVISIBLE, it) }
        countLayout?.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // With no countLayout the row adds 0, leaving only the base size plus 16dp.
        val layoutWidth = countLayout?.measuredWidth ?: 0
        // Restores the visibility captured before measuring; VISIBLE is only a fallback for a null
        // capture.
        countLayout?.let { ViewUtils.setVisibility(savedVisibility ?: View.VISIBLE, it) }
        return baseSize + layoutWidth + DisplayUtils3.dpToPx(16f).toInt()
    }

    /**
     * All three animators target giftIconView. Alpha fades from 1 to 0 between 100ms and 300ms
     * while the scale pair shrinks from 1 to 0 over 0 to 300ms. onEnd hangs on the first scale
     * animator, which ends at 300ms, together with the fade.
     */
    fun buildFadeOutAnimators(onEnd: () -> Unit): Array<ObjectAnimator> {
        val alphaAnim = createInterpolatedAnimator(giftIconView, View.ALPHA, 1f, 0f).apply {
            duration = 200L
            startDelay = 100L
        }
        val scaleUp = createScalePair(1f, 0f, 300L, 0L, giftIconView)
        (scaleUp.first as Animator).addListener(ALAdapterS14S0200000_17(this, onEnd, 5))
        return arrayOf(alphaAnim, scaleUp.first as ObjectAnimator, scaleUp.second as ObjectAnimator)
    }

    /**
     * For delay d: alpha rises over d to d+50, the scale rises to 1.3 over d to d+200, and it
     * settles back to 1 over d+200 to d+400. onEnd is tied to the first scale-down animator, so
     * with d = 100 it fires at about 500ms.
     */
    fun buildFadeInAnimators(delay: Long, onEnd: () -> Unit): Array<ObjectAnimator> {
        val alphaAnim = createInterpolatedAnimator(giftIconView, View.ALPHA, 0f, 1f).apply {
            duration = 50L
            startDelay = delay
            addListener(ALAdapterS14S0100000_17(this@GiftBannerView, 22))
        }
        val scaleUp = createScalePair(1f, 1.3f, 200L, delay, giftIconView)
        val scaleDown = createScalePair(1.3f, 1f, 200L, delay + 200L, giftIconView)
        (scaleDown.first as Animator).addListener(ALAdapterS14S0100000_17(onEnd, 23))
        return arrayOf(alphaAnim,
            scaleUp.first as ObjectAnimator, scaleUp.second as ObjectAnimator,
            scaleDown.first as ObjectAnimator, scaleDown.second as ObjectAnimator)
    }

    /**
     * Slides the formatted text through messageView across anchorView. Meanwhile titleView and
     * countView fade out over 200ms, and titleView fades back in after the gap the slide helper
     * reports.
     */
    fun showAnimatedText(useGiftIcon: Boolean, text: Text, onEnd: () -> Unit) {
        animEventHandler ?: return
        messageView?.setText(TextFormatter4.format(text, ""))
        (animEventHandler as DefaultAnimEventHandler).prepare()
        val scene = (animEventHandler as DefaultAnimEventHandler).anchorView
        val sceneWidth = scene?.width
        val slideInResult = createSlideInAnimation(
            this, animEventHandler, messageView, 1500L, 0L, 0L,
            AwS544S0100000_17(scene, 30), AwS411S0200000_17(scene, sceneWidth, 1), false, 308
        )

        // The slide helper returns a triple. It holds the slide animators to spread into the set,
        // the delay before titleView reappears, and the delay for the final reveal.
        val slideInAnimator = slideInResult.first
        val gapDuration = slideInResult.second.toLong()
        val revealDelay = slideInResult.third.toLong()

        val titleFadeOut = createInterpolatedAnimator(titleView, View.ALPHA, 1f, 0f).apply { duration = 200L }
        val badgeFadeOut = createInterpolatedAnimator(countView, View.ALPHA, 1f, 0f).apply {
            duration = 200L
            addListener(ALAdapterS14S0100000_17(this@GiftBannerView, 24))
        }
        val titleFadeIn = createInterpolatedAnimator(titleView, View.ALPHA, 0f, 1f).apply {
            duration = 300L; startDelay = gapDuration
        }
        // With useGiftIcon, giftIconView is hidden immediately and becomes the reveal target;
        // otherwise countView is.
        val showTarget = if (useGiftIcon) { VisibilityHelper.setVisibility(View.GONE, giftIconView); giftIconView } else countView
        // Alpha stays at 1, so this 20ms animator acts only as a timed hook. Its listener receives
        // the target and onEnd and runs at revealDelay + 20ms.
        val showFade = createInterpolatedAnimator(showTarget, View.ALPHA, 1f, 1f).apply {
            duration = 20L; startDelay = revealDelay
            addListener(ALAdapterS14S0200000_17(showTarget, onEnd, 6))
        }
        // A null animatorSetProvider throws here. If the provider returns null, nothing plays and
        // onEnd never runs.
        animatorSetProvider!!.invoke()?.run {
            playTogether(*slideInAnimator, titleFadeOut, badgeFadeOut, titleFadeIn, showFade)
            start()
        }
    }

    /**
     * Follows the same slide timing as showAnimatedText but fades leftIconView and countLayout
     * instead. The closing listener receives this banner and onEnd.
     */
    fun showAlternateText(text: Text, onEnd: () -> Unit) {
        animEventHandler ?: return
        messageView?.setText(TextFormatter4.format(text, ""))
        (animEventHandler as DefaultAnimEventHandler).prepare()
        val scene = (animEventHandler as DefaultAnimEventHandler).anchorView
        val sceneWidth = scene?.width
        val slideInResult = createSlideInAnimation(
            this, animEventHandler, messageView, 1500L, 0L, 0L,
            AwS544S0100000_17(scene, 31), AwS411S0200000_17(scene, sceneWidth, 2), false, 308
        )

        val slideInAnimator = slideInResult.first
        val gapDuration = slideInResult.second.toLong()
        val revealDelay = slideInResult.third.toLong()

        val iconFadeOut = createInterpolatedAnimator(leftIconView, View.ALPHA, 1f, 0f).apply { duration = 200L }
        val countLayoutFadeOut = createInterpolatedAnimator(countLayout, View.ALPHA, 1f, 0f).apply { duration = 200L }
        val iconFadeIn = createInterpolatedAnimator(leftIconView, View.ALPHA, 0f, 1f).apply {
            duration = 300L; startDelay = gapDuration
        }
        // Another constant-alpha hook: countLayout is not faded back in here. Its final state
        // depends on the listener that fires at revealDelay + 20ms.
        val countLayoutShow = createInterpolatedAnimator(countLayout, View.ALPHA, 1f, 1f).apply {
            duration = 20L; startDelay = revealDelay
            addListener(ALAdapterS14S0200000_17(this@GiftBannerView, onEnd, 7))
        }
        animatorSetProvider!!.invoke()?.run {
            playTogether(*slideInAnimator, iconFadeOut, countLayoutFadeOut, iconFadeIn, countLayoutShow)
            start()
        }
    }

    /**
     * titleView and countView fade in over 200ms. The third animator then holds countView at alpha
     * 1 from 200ms to 1400ms, so onEnd fires about 1.4s after start.
     */
    fun playFadeIn(onEnd: () -> Unit) {
        val titleFadeIn = android.animation.ObjectAnimator.ofFloat(titleView, View.ALPHA, 0f, 1f).apply {
            duration = 200L; interpolator = LinearInterpolator()
        }
        val badgeFadeIn = android.animation.ObjectAnimator.ofFloat(countView, View.ALPHA, 0f, 1f).apply {
            duration = 200L; interpolator = LinearInterpolator()
        }
        val badgeFadeOut = android.animation.ObjectAnimator.ofFloat(countView, View.ALPHA, 1f, 1f).apply {
            duration = 1200L; startDelay = 200L; interpolator = LinearInterpolator()
            addListener(AAListenerS313S0100000_17(onEnd, 46))
        }
        animatorSetProvider!!.invoke()?.run {
            playTogether(titleFadeIn, badgeFadeIn, badgeFadeOut)
            start()
        }
    }

    /**
     * Shows bannerAnimView and loads the animation from url, passing assetName with a ".zip"
     * suffix as the second source name.
     */
    fun loadLottieAnimation(assetName: String, url: String) {
        VisibilityHelper.setVisibility(View.VISIBLE, bannerAnimView)
        // Clearing listeners first keeps repeated calls from stacking listeners on the same view.
        bannerAnimView?.removeAllAnimatorListeners()
        bannerAnimView?.addAnimatorListener(AAListenerS265S0200000_17(this@GiftBannerView, 2))
        ImageLoader9.loadLottie(
            bannerAnimView,
            url,
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(assetName).append(".zip")),
            "",
            true,
            null,
            null,
            192
        )
    }

    /**
     * Loads imageUrl into backgroundIconView, with fallbackUrl as the backup. The background then
     * narrows from anchorView's width to a fixed title width while iconLayout replaces the title,
     * count, divider, coin and extra text. Everything reverts 2500ms later, and onComplete
     * receives the result after both phases end.
     */
    fun runEntranceSequence(imageUrl: String, hideLiveIcon: Boolean, fallbackUrl: String, onComplete: () -> Unit) {
        val currentScene = animEventHandler ?: return
        (currentScene as DefaultAnimEventHandler).prepare()
        val bgImage = currentScene.anchorView
        ImageLoader9.loadImage(
            backgroundIconView,
            imageUrl,
            fallbackUrl
        )
        liveIconView?.let { iconView ->
            ViewUtils.applyVisibility(iconView, if (hideLiveIcon) View.GONE else View.VISIBLE)
        }
        // With no anchor view the start width is 0, so the narrowing becomes a widening from 0.
        val screenWidth = bgImage?.width ?: DEFAULT_INDEX
        // The collapsed width is the sum of four dimensions, not a measured width.
        val fansTitleWidth = DisplayUtils3.getDimensionPx(R.dimen.awm) + DisplayUtils3.getDimensionPx(R.dimen.awn) + DisplayUtils3.getDimensionPx(R.dimen.awj) + DisplayUtils3.getDimensionPx(R.dimen.awk)
        // iconLayout starts hidden so that phase 1 can fade it in from alpha 0.
        iconLayout?.let { ViewUtils.setVisibility(View.GONE, it) }
        // Visibilities are captured before any view is hidden, so phase 2 listeners can restore
        // each view's original state instead of forcing it visible. A missing view counts as GONE.
        val titleVisibility = titleView?.visibility ?: View.GONE
        val countVisibility = countView?.visibility ?: View.GONE
        val dividerVisibility = dividerView?.visibility ?: View.GONE
        val coinVisibility = coinIconView?.visibility ?: View.GONE
        val extraTextVisibility = extraTextView?.visibility ?: View.GONE

        val phase1 = android.animation.AnimatorSet()
        val shrinkBackground = createProgressAnimator(screenWidth, fansTitleWidth)
        // Fades iconLayout in from 200ms to 500ms, the latest end in phase 1. Its listener
        // receives the anchor view.
        val showIconLayout = android.animation.ObjectAnimator.ofFloat(iconLayout, View.ALPHA, 0f, 1f).apply {
            interpolator = WeakGuideAnimator.getInterpolatorByType(5)
            duration = 300L; startDelay = 200L
            addListener(AAListenerS265S0200000_17(this@GiftBannerView, bgImage, 5))
        }
        val hideTitle = createInterpolatedAnimator(titleView, View.ALPHA, 1f, 0f).apply {
            duration = 200L
            addListener(AAListenerS313S0100000_17(this@GiftBannerView, 18))
        }
        val hideBadge = createInterpolatedAnimator(countView, View.ALPHA, 1f, 0f).apply {
            duration = 200L
            addListener(AAListenerS313S0100000_17(this@GiftBannerView, 22))
        }
        val hideDivider = createInterpolatedAnimator(dividerView, View.ALPHA, 1f, 0f).apply {
            duration = 200L
            addListener(AAListenerS313S0100000_17(this@GiftBannerView, 24))
        }
        val hideCoinIcon = createInterpolatedAnimator(coinIconView, View.ALPHA, 1f, 0f).apply {
            duration = 200L
            addListener(AAListenerS313S0100000_17(this@GiftBannerView, 25))
        }
        val hideExtraText = createInterpolatedAnimator(extraTextView, View.ALPHA, 1f, 0f).apply {
            duration = 200L
            addListener(AAListenerS313S0100000_17(this@GiftBannerView, 26))
        }
        // The five fade-outs end at 200ms, and each has its own listener on this banner.
        phase1.playTogether(shrinkBackground, showIconLayout, hideTitle, hideBadge, hideDivider, hideCoinIcon, hideExtraText)

        // Phase 2: restore the original row after a 2500ms delay
        val phase2 = android.animation.AnimatorSet()
        val restoreBackground = createProgressAnimator(fansTitleWidth, screenWidth)
        val showTitle = createInterpolatedAnimator(titleView, View.ALPHA, 0f, 1f).apply {
            duration = 200L
            addListener(AAListenerS87S0101000_17(this@GiftBannerView, titleVisibility, 7))
        }
        val showExtraText = createInterpolatedAnimator(extraTextView, View.ALPHA, 0f, 1f).apply {
            duration = 200L
            addListener(AAListenerS87S0101000_17(this@GiftBannerView, extraTextVisibility, 9))
        }
        val showBadge = createInterpolatedAnimator(countView, View.ALPHA, 0f, 1f).apply {
            duration = 200L
            addListener(AAListenerS87S0101000_17(this@GiftBannerView, countVisibility, 11))
        }
        val showDivider = android.animation.ObjectAnimator.ofFloat(dividerView, View.ALPHA, 0f, 1f).apply {
            interpolator = WeakGuideAnimator.getInterpolatorByType(5)
            duration = 200L
            addListener(AAListenerS87S0101000_17(this@GiftBannerView, dividerVisibility, 12))
        }
        val showCoinIcon = android.animation.ObjectAnimator.ofFloat(coinIconView, View.ALPHA, 0f, 1f).apply {
            interpolator = WeakGuideAnimator.getInterpolatorByType(5)
            duration = 200L
            addListener(AAListenerS87S0101000_17(this@GiftBannerView, coinVisibility, 14))
        }
        // While the other views return, iconLayout fades back out over 200ms.
        val hideIconLayout = android.animation.ObjectAnimator.ofFloat(iconLayout, View.ALPHA, 1f, 0f).apply {
            interpolator = WeakGuideAnimator.getInterpolatorByType(5)
            duration = 200L
            addListener(AAListenerS313S0100000_17(this@GiftBannerView, 38))
        }
        // Both phases sit in one outer playTogether, so this delay is counted from the outer start
        // rather than from the end of phase 1.
        phase2.startDelay = 2500L
        phase2.playTogether(restoreBackground, showTitle, showBadge, showDivider, hideIconLayout, showCoinIcon, showExtraText)

        // The outer listener receives the anchor view, this banner and onComplete. It can only
        // fire once both phases have ended, which is at least 2700ms after start.
        android.animation.AnimatorSet().apply {
            addListener(AAListenerS159S0300000_17(bgImage, this@GiftBannerView, onComplete, 1))
            playTogether(phase1, phase2)
            start()
        }
    }

    /**
     * Applies the clip flag to rootView and, when rootView's parent is a ViewGroup, to that parent
     * too; otherwise null is passed for the parent.
     */
    fun applyClipChildren(clipChildren: Boolean) {
        ViewClipUtils.setClipChildrenSafely(rootView, clipChildren)
        val parent = rootView?.parent as? ViewGroup
        ViewClipUtils.setClipChildrenSafely(parent, clipChildren)
    }
}
