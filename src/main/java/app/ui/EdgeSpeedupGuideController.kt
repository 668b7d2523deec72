/*
 * Shows an edge-speedup guide over the video seek-bar mask. It inflates a layout with two curve
 * views, a centered text block and up to two icons, and sizes them from the host view's width and
 * the status and top tab bar heights. toggleGuide fades the guide in, pulses both curves, blinks
 * the icon, posts message 2 to a main-thread handler after 3 seconds and records the show count
 * and time in Keva. fadeOutGuide and fadeOutGuideWithCallback fade the layout out over 300 ms.
 * cancelAllAnimations drops pending handler messages and all animators.
 */
package app.ui

import Y.AAListenerS262S0200000_11
import Y.AAListenerS301S0100000_5
import Y.AAListenerS307S0100000_11
import Y.ARunnableS24S0110000_10
import Y.ARunnableS77S0200000_11
import Y.ARunnableS96S0100000_11

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Looper
import android.os.Message
import android.text.Layout
import android.view.View
import android.view.ViewStub
import android.view.animation.LinearInterpolator

import com.bytedance.keva.Keva
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.feed.longvideo.edgespeedup.EdgeSpeedupAbility
import com.ss.android.ugc.aweme.feed.longvideo.edgespeedup.`EdgeSpeedupGuideController$uiHandler$1`
import com.ss.android.ugc.aweme.feed.ui.seekbar.VideoSeekBarMaskView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.spi.HomePageCommonService
import com.ss.android.ugc.tiktok.lite.R

class EdgeSpeedupGuideController(
    view: VideoSeekBarMaskView,
    val edgeSpeedupAbility: EdgeSpeedupAbility,
    val leftCurveText: String,
    val rightCurveText: String
) {
    val rootView: View = view

    var fadeAnimator: ValueAnimator? = null
    /**
     * Set by toggleGuide; once true, shouldShowGuide returns true unless the experiment suppresses
     * guides.
     */
    var hasBeenShown: Boolean = false
    var onGuideDismissedListener: (() -> Unit)? = null
    /**
     * Chooses toggleGuide's branch: when true, the guide is reset to full alpha and the text
     * shader is cleared instead of fading in.
     */
    var isGuideVisible: Boolean = false
    val autoHideRunnable: ARunnableS96S0100000_11
    val guideLayout: View?
    val textView: TextLayoutView?
    val rightCurveView: RightCurveView?
    val leftCurveView: LeftCurveView?
    val iconView: TuxIconView?
    var iconBlinkAnimator: Animator? = null
    var secondIconBlinkAnimator: Animator? = null
    /**
     * Built in init from the guide string; toggleGuide clears its paint's shader.
     */
    var textLayout: Layout? = null
    /**
     * Bound to the main looper, so its messages, including the delayed message 2 from toggleGuide,
     * are handled on the UI thread.
     */
    val uiHandler: `EdgeSpeedupGuideController$uiHandler$1`

    init {
        val iconDefaultSize = DpConverter.dp2px(18)
        autoHideRunnable = ARunnableS96S0100000_11(this, 149)
        // A ViewStub that is still present means the guide was never inflated. Otherwise the stub
        // has already been replaced, and the inflated root is found by its own ID. If neither
        // exists, every child view below stays null.
        val layoutStub = ViewFinder.find(R.id.vs_edge_speedup_guide, view) as ViewStub?
        guideLayout = if (layoutStub != null) layoutStub.inflate() else ViewFinder.find(R.id.g9u, view)

        textView = if (guideLayout != null) ViewFinder.find(R.id.iyp, guideLayout) as TextLayoutView? else null
        var rightCurveRoot: View? = null
        if (guideLayout != null) {
            rightCurveRoot = ViewFinder.find(R.id.iyq, guideLayout)
            rightCurveView = ViewFinder.find(R.id.m29, guideLayout) as RightCurveView?
        } else {
            rightCurveView = null
        }
        leftCurveView = if (guideLayout != null) ViewFinder.find(R.id.sxh, guideLayout) as LeftCurveView? else null
        iconView = if (guideLayout != null) ViewFinder.find(R.id.iyh, guideLayout) as TuxIconView? else null
        var secondIconView: TuxIconView? = null
        if (guideLayout != null) {
            secondIconView = ViewFinder.find(R.id.ixe, guideLayout) as TuxIconView?
        }

        iconBlinkAnimator = createIconBlinkAnimator(iconView)
        secondIconBlinkAnimator = createIconBlinkAnimator(secondIconView)

        val statusBarHeight = StatusBarUtils.getStatusBarHeight(view.context)
        val guideMargin = DpConverter.dp2px(GuideDimens.curveBottomMargin)

        val homeService: HomePageCommonService? = pluggableSpi(HomePageCommonService::class.java)
        // Top tab height comes from the home page service, or is 58 dp when the service is
        // unavailable.
        val homeHeight: Number = if (homeService != null) {
            DpConverter.dp2px(homeService.getTopTabHeight())
        } else {
            DpConverter.dp2px(58).toInt()
        }

        // Places the right curve's container below the status bar and top tabs, plus 16 dp.
        if (rightCurveRoot != null) {
            ViewLayoutUtils.updateMargins(
                rightCurveRoot,
                top = homeHeight.toInt() + statusBarHeight + DpConverter.dp2px(16).toInt()
            )
        }
        if (rightCurveView != null) {
            ViewLayoutUtils.updateMargins(rightCurveView, bottom = guideMargin.toInt())
        }
        if (leftCurveView != null) {
            ViewLayoutUtils.updateMargins(leftCurveView, bottom = guideMargin.toInt())
        }

        // Each side margin is 15% of the host width plus 24 dp; for example, a 1080 px view at
        // density 3 gets 162 + 72 = 234 px per side. view.width is read only once, here at
        // construction.
        val horizontalPadding = view.width * 0.15f + DpConverter.dp2px(24)
        if (rightCurveRoot != null) {
            val sideMargin = horizontalPadding.toInt()
            ViewLayoutUtils.updateMargins(rightCurveRoot, start = sideMargin, end = sideMargin)
        }

        val layoutBuilder = StaticLayoutBuilder()
        // Text width leaves room for the icon: 70% of the width minus 48 dp and 18 dp. At 1080 px
        // and density 3 that is 756 − 144 − 54 = 558 px.
        val availableWidth = (view.width * 0.7f - DpConverter.dp2px(48) - iconDefaultSize).toInt()
        layoutBuilder.params.width = availableWidth
        layoutBuilder.setText(view.context.getString(R.string.jo0))
        layoutBuilder.setTextSize(42)
        layoutBuilder.params.alignment = Layout.Alignment.ALIGN_CENTER
        val textColor = ThemeAttrResolver2.resolveColor(R.attr.ys, view.context)
        layoutBuilder.setTextColor(textColor ?: 0)
        // At most two lines; the lineCount check below decides whether the icons stay.
        layoutBuilder.setMaxLines(2)

        val builtLayout = StaticLayoutBuilder.build(
            layoutBuilder, 0.2f, true, TextLayoutStyle.create(layoutBuilder, 15, 12), 24
        )
        textLayout = builtLayout

        // Text does not fit on one line next to the icons: drop the icons and use their space.
        if (builtLayout.lineCount != 1) {
            if (iconView != null) {
                ViewVisibilityUtils.hide(iconView)
            }
            if (secondIconView != null) {
                ViewVisibilityUtils.hide(secondIconView)
            }
            iconBlinkAnimator?.cancel()
            secondIconBlinkAnimator?.cancel()
            // The wider fallback drops only the 18 dp icon allowance: 756 − 144 = 612 px in the
            // same example.
            val fallbackWidth = (view.width * 0.7f - DpConverter.dp2px(48)).toInt()
            layoutBuilder.params.width = fallbackWidth
            textLayout = StaticLayoutBuilder.build(
                layoutBuilder, 0.2f, true, TextLayoutStyle.create(layoutBuilder, 15, 12), 24
            )
        }

        textView?.setTextLayout(textLayout)

        uiHandler = `EdgeSpeedupGuideController$uiHandler$1`(this, Looper.getMainLooper())
    }

    companion object {
        @JvmStatic
        fun createIconBlinkAnimator(icon: TuxIconView?): Animator? {
            if (icon == null) return null
            val direction = if (ViewLayoutUtils.isRtl(icon.context)) -1.0f else 1.0f
            ViewHooks.setScaleX(icon, direction)
            val fadeAnim = ObjectAnimator.ofFloat(icon, "alpha", 0.0f, 1.0f, 0.0f)
            fadeAnim.setDuration(1000L)
            fadeAnim.setRepeatCount(-1)
            fadeAnim.addListener(AAListenerS301S0100000_5(icon, 31))
            return fadeAnim
        }

        @JvmStatic
        fun playGuidePulse(curveView: View?) {
            if (curveView != null) {
                val pulseAnim = ObjectAnimator.ofFloat(curveView, "alpha", 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 0.0f)
                pulseAnim.setDuration(1500L)
                pulseAnim.setRepeatCount(1)
                ViewHooks.startAnimator(pulseAnim)
            }
        }
    }

    /**
     * Experiment suppression overrides everything; otherwise the ability's check, or an earlier
     * show by this instance, is enough.
     */
    fun shouldShowGuide(): Boolean {
        val shouldSuppress = UserGuideExperimentHelper.isDisabled()
        return if (shouldSuppress) false else edgeSpeedupAbility.canShowGuide() || hasBeenShown
    }

    /**
     * Fades linearly from full alpha to 0 over 300 ms, with a listener given the layout and this
     * controller. Does nothing when there is no guide layout.
     */
    fun fadeOutGuide() {
        if (guideLayout != null) {
            val fadeOut = ObjectAnimator.ofFloat(guideLayout, "alpha", 1.0f, 0.0f)
            fadeOut.setDuration(300L)
            fadeOut.setInterpolator(LinearInterpolator())
            fadeOut.addListener(AAListenerS262S0200000_11(guideLayout, this, 1))
            ViewHooks.startAnimator(fadeOut)
        }
    }

    fun fadeOutGuideWithCallback() {
        if (guideLayout != null) {
            val callback = ARunnableS77S0200000_11(guideLayout, this, 22)
            // Starting at the current alpha avoids a jump when the layout is already partly faded.
            val fadeOut = ObjectAnimator.ofFloat(guideLayout, "alpha", guideLayout.alpha, 0.0f)
            fadeOut.setDuration(300L)
            fadeOut.setInterpolator(LinearInterpolator())
            fadeOut.addListener(AAListenerS307S0100000_11(callback, 11))
            fadeOut.addListener(AAListenerS307S0100000_11(callback, 10))
            ViewHooks.startAnimator(fadeOut)
        }
    }

    /**
     * removeCallbacksAndMessages(null) removes every pending message and runnable on the handler,
     * including the delayed message 2. Animators are nulled after they are cancelled, so later
     * toggleGuide or startIconBlink calls find no repeating blink animator, and this class does
     * not recreate them.
     */
    fun cancelAllAnimations() {
        uiHandler.removeCallbacksAndMessages(null)
        fadeAnimator?.cancel()
        iconBlinkAnimator?.cancel()
        secondIconBlinkAnimator?.cancel()
        fadeAnimator = null
        iconBlinkAnimator = null
        secondIconBlinkAnimator = null
    }

    fun toggleGuide() {
        if (isGuideVisible) {
            if (guideLayout != null) {
                ViewHooks.setAlpha(guideLayout, 1.0f)
            }
            fadeAnimator?.cancel()
            // Clearing the paint's shader and invalidating the text view makes the text redraw
            // with plain paint.
            val paint = textLayout?.getPaint()
            if (paint != null) {
                paint.setShader(null)
            }
            if (textView != null) {
                textView.invalidate()
            }
            isGuideVisible = false
        } else {
            if (guideLayout != null) {
                ViewHooks.setVisibility(0, guideLayout)
                ViewHooks.setAlpha(guideLayout, 0.0f)
                val fadeIn = ObjectAnimator.ofFloat(guideLayout, "alpha", 0.0f, 1.0f)
                fadeIn.setDuration(300L)
                fadeIn.setInterpolator(LinearInterpolator())
                ViewHooks.startAnimator(fadeIn)
            }
        }

        // Both branches continue here: the curves are made visible, and VisibilityAnimator is told
        // the old and new visibility.
        if (leftCurveView != null) {
            val oldVis = leftCurveView.getVisibility()
            leftCurveView.setVisibility(0)
            VisibilityAnimator.notifyChanged(oldVis, 0, leftCurveView)
        }
        if (rightCurveView != null) {
            val oldVis2 = rightCurveView.getVisibility()
            rightCurveView.setVisibility(0)
            VisibilityAnimator.notifyChanged(oldVis2, 0, rightCurveView)
        }
        if (guideLayout != null) {
            ViewHooks.setVisibility(0, guideLayout)
        }
        hasBeenShown = true
        playGuidePulse(leftCurveView)
        playGuidePulse(rightCurveView)
        startIconBlink()

        // Message 2 is handled by uiHandler after 3 s, the same time the two curve pulses take.
        val autoHideMsg = Message.obtain()
        autoHideMsg.what = 2
        uiHandler.sendMessageDelayed(autoHideMsg, 3000L)

        val keva: Keva = GuideKevaStore.keva
        // The shown count is read, incremented and stored, so a missing key counts as 0 and the
        // first show stores 1. The time is wall-clock milliseconds.
        keva.storeInt("new_user_guide_shown_count", keva.getInt("new_user_guide_shown_count", 0) + 1)
        keva.storeLong("last_new_user_guide_shown_time", System.currentTimeMillis())
        // Further work runs on a background executor, off the UI thread.
        ThreadPoolHelper.getBackgroundExecutor().execute(ARunnableS24S0110000_10(this, false, 3))
    }

    /**
     * Cancels both repeating blink animators first, then fades iconView from 0 to 1 over 200 ms
     * with a listener built on this controller. The second icon gets no fade here.
     */
    fun startIconBlink() {
        iconBlinkAnimator?.cancel()
        secondIconBlinkAnimator?.cancel()
        if (iconView != null) {
            val blinkAnim = ObjectAnimator.ofFloat(iconView, "alpha", 0.0f, 1.0f)
            blinkAnim.setDuration(200L)
            blinkAnim.addListener(AAListenerS307S0100000_11(this, 12))
            ViewHooks.startAnimator(blinkAnim)
        }
    }
}
