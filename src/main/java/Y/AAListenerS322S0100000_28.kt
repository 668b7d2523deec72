package Y

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import X.AnimatedViewController
import X.AuctionWinnerInfoView
import X.CoinFloatingView
import X.DimensionUtils2
import X.DpConverter2
import X.MovingLongPressPopup
import X.StringBuilderUtils
import X.TitleSlideInRunnable
import X.TranslationFeedbackLayout
import X.VibratorHelper4
import X.ViewCallbackHelper
import X.ViewStateHelper
import X.ViewUtils5
import X.VisibilityHook
import X.VoucherPopCardView
import X.VoucherPopupView
import com.bytedance.bpea.transmit.hook.HandlerHook
import kotlin.jvm.internal.AFwS264S0000000_28

/**
 * Animator listener shared by several views: [index] selects the behaviour and
 * [target] is the object that behaviour acts on.
 */
open class AAListenerS322S0100000_28(var target: Any?, val index: Int) : Animator.AnimatorListener {

    override fun onAnimationCancel(animator: Animator) {
        when (index) {
            1 -> {
                val coinIconView = (target as CoinFloatingView).coinIconView
                ViewUtils5.setIconAlpha(coinIconView, 0.0f)
                val drawable: Drawable? = (target as CoinFloatingView).coinIconDrawable
                if (drawable != null) {
                    drawable.setBounds(0, 0, DimensionUtils2.roundToPx(DpConverter2.dpToPx(32)), DimensionUtils2.roundToPx(DpConverter2.dpToPx(32)))
                    coinIconView.setImageDrawable(drawable)
                }
                ViewCallbackHelper.attach(coinIconView, AFwS264S0000000_28.`get$arr$`(288))
            }
            2 -> {
                val tipTextView = (target as CoinFloatingView).tipTextView
                if (tipTextView != null) {
                    ViewUtils5.setTipAlpha(tipTextView, 0.0f)
                }
            }
            3 -> {
                val coinIconView = (target as CoinFloatingView).coinIconView
                ViewUtils5.setIconAlpha(coinIconView, 0.0f)
                val drawable: Drawable? = (target as CoinFloatingView).coinIconDrawable
                if (drawable != null) {
                    drawable.setBounds(0, 0, DimensionUtils2.roundToPx(DpConverter2.dpToPx(32)), DimensionUtils2.roundToPx(DpConverter2.dpToPx(32)))
                    coinIconView.setImageDrawable(drawable)
                }
                ViewCallbackHelper.attach(coinIconView, AFwS264S0000000_28.`get$arr$`(290))
            }
            4 -> {
                val tipTextView = (target as CoinFloatingView).tipTextView
                if (tipTextView != null) {
                    ViewUtils5.setTipAlpha(tipTextView, 1.0f)
                }
            }
            19 -> {
                (target as AuctionWinnerInfoView).currentState?.let { currentState ->
                    (target as AuctionWinnerInfoView).currentView?.bind(currentState)
                }
                (target as AuctionWinnerInfoView).resetViews()
            }
        }
    }

    override fun onAnimationEnd(animator: Animator) {
        when (index) {
            5 -> (target as View).setElevation(0.0f)
            6 -> (target as AnimatedViewController).finishAnimation()
            8 -> (target as Function0<*>?)?.invoke()
            9 -> {
                val fragment = target as VoucherPopupView
                AnimatorSet()
                        .apply {
            val image3 = fragment.image3
            if (image3 != null) {
                ViewUtils5.setImageVisibility(0, image3)
            }
            var image1_1Animator = ObjectAnimator.ofFloat(fragment.image1, View.TRANSLATION_Y, 0f, (fragment.image1?.height ?: 0).toFloat() * 1.5F).apply {
                duration = 500L
                interpolator = AccelerateDecelerateInterpolator()
                startDelay = 133L - 50L
            }
            var image1_2Animator = ObjectAnimator.ofFloat(fragment.image, View.TRANSLATION_Y, (fragment.image?.height ?: 0).toFloat() * 0.3F, 0f).apply {
                duration = 250L
                interpolator = AccelerateDecelerateInterpolator()
                startDelay = 133L - 50L
            }
            var image3_1Animator = ObjectAnimator.ofFloat(fragment.image3, View.TRANSLATION_Y, 0f, (fragment.image3?.height ?: 0).toFloat() * 1.5F).apply {
                duration = 500L
                interpolator = AccelerateDecelerateInterpolator()
                startDelay = 133L + 34L - 50L
            }
            var labelAlpha = ObjectAnimator.ofFloat(fragment.label, View.ALPHA, 1f, 0f).apply {
                duration = 167L
                startDelay = 216L - 50L
            }
            playTogether(image1_1Animator, image1_2Animator, image3_1Animator, labelAlpha)
            addListener(AAListenerS322S0100000_28(fragment, 10))
            start()
        }
            }
            10 -> {
                val fragment = target as VoucherPopupView
                fragment.inAnimation = false
                HandlerHook.viewPostDelay(fragment, ARunnableS114S0100000_29(fragment, 145), 1000L)
                HandlerHook.viewPostDelay(fragment, ARunnableS113S0100000_28(fragment, 60), 2 * 1000L)
            }
            11 -> {
                val fragment = target as VoucherPopCardView
                if (fragment.isScrolling) {
                    fragment.aniTitleFL?.let { ViewUtils5.setFrameVisibility(0, it) }
                    fragment.animalTitleVF?.pivotX = 0.0f
                    fragment.animalTitleVF?.pivotY = 0.0f
                    val scaleXAnimator = ObjectAnimator.ofFloat(fragment.animalTitleVF, View.SCALE_X, 1.0f, 1.2f).apply {
                        duration = 125L
                        interpolator = AccelerateDecelerateInterpolator()
                    }
                    val scaleYAnimator = ObjectAnimator.ofFloat(fragment.animalTitleVF, View.SCALE_Y, 1.0f, 1.2f).apply {
                        duration = 125L
                        interpolator = AccelerateDecelerateInterpolator()
                    }
                    fragment.ecommerceliveVoucherTitleFromXml?.let {
                        val visibility = it.visibility
                        it.visibility = View.INVISIBLE
                        VisibilityHook.onVisibilityChanged(visibility, View.INVISIBLE, it)
                    }
                    fragment.animalDescVF?.let {
                        val visibility = it.visibility
                        it.visibility = View.VISIBLE
                        VisibilityHook.onVisibilityChanged(visibility, View.VISIBLE, it)
                    }
                    val descAlphaAnimator = ObjectAnimator.ofFloat(fragment.animalDescVF, View.ALPHA, 0.0f, 1.0f).apply {
                        duration = 125L
                    }
                    AnimatorSet().apply {
                        playTogether(descAlphaAnimator, scaleXAnimator, scaleYAnimator)
                        addListener(AAListenerS322S0100000_28(fragment, 12))
                        start()
                    }
                }
            }
            12 -> {
                val fragment = target as VoucherPopCardView
                if (fragment.isScrolling) {
                    runCatching {
                        fragment.animalTitleVF?.let { ViewUtils5.removeAllFlipperViews(it) }
                        /**需安全移除，否则报错*/
                        (fragment.aniTitleTV?.parent as? ViewGroup)?.let { ViewUtils5.removeAllGroupViews(it) }
                        fragment.animalTitleVF?.apply {
                            fragment.aniTitleTV?.let { addView(it) }
                            fragment.titleLabelView?.let { addView(it) }
                            fragment.subLabelView?.let { addView(it) }
                            fragment.buttonLabelView?.let { addView(it) }
                        }
                        val height = fragment.animalTitleVF?.height?.toFloat() ?: 0.0F
                        val move = height * 1.3f
                        fragment.titleLabelView?.apply { ViewStateHelper.resetState(this); translationY = move }
                        fragment.subLabelView?.apply { ViewStateHelper.resetState(this); translationY = move }
                        fragment.buttonLabelView?.apply { ViewStateHelper.resetState(this); translationY = move }
                        HandlerHook.viewPostDelay(fragment, TitleSlideInRunnable(fragment, height), 300L)
                    }
                }
            }
            13 -> {
                ViewUtils5.setVisibilityIfNotNull(8, (target as TranslationFeedbackLayout).primaryPanel)
                ViewUtils5.setVisibilityIfNotNull(0, (target as TranslationFeedbackLayout).secondaryPanel)
            }
            15 -> {
                ViewUtils5.setVisibilityIfNotNull(8, (target as TranslationFeedbackLayout).secondaryPanel)
                (target as TranslationFeedbackLayout).powerList?.layoutParams?.let {
                    it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
            17 -> {
                if ((target as TranslationFeedbackLayout).needShowFollowUpQuestion()) {
                    (target as TranslationFeedbackLayout).enterFollowUpQuestionAnimSet?.start()
                }
            }
            18 -> {
                if ((target as TranslationFeedbackLayout).needShowFollowUpQuestion()) {
                    (target as TranslationFeedbackLayout).enterFollowUpQuestionAnimSet?.start()
                }
            }
            19 -> {
                (target as AuctionWinnerInfoView).currentState?.let { currentState ->
                    (target as AuctionWinnerInfoView).currentView?.bind(currentState)
                }
                (target as AuctionWinnerInfoView).resetViews()
            }
        }
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
        when (index) {
            0 -> {
                val view = target as View
                ViewUtils5.setViewAlpha(view, 0.0f)
                ViewUtils5.setViewTranslationY(view, 0.0f)
            }
            7 -> {
                ViewUtils5.setPopupVisibility(0, target as MovingLongPressPopup)
                try {
                    VibratorHelper4((target as MovingLongPressPopup).context)
                    (target as MovingLongPressPopup).performHapticFeedback(1)
                } catch (e: Exception) {
                }
            }
            9 -> {
                val fragment = target as VoucherPopupView
                fragment.inAnimation = true
            }
            10 -> {
                val fragment = target as VoucherPopupView
                HandlerHook.viewPostDelay(fragment, ARunnableS113S0100000_28(fragment, 61), 83L + 83)
            }
            11 -> {
                val fragment = target as VoucherPopCardView
                fragment.isScrolling = true
            }
            14 -> {
                val layout = target as TranslationFeedbackLayout
                layout.getTag_2()
                StringBuilderUtils.build(
                        StringBuilderUtils.obtain()
                                .append("powerList:").append(layout.powerList)
                                .append(", height:").append(layout.powerList?.height)
                                .append(", measuredHeight:").append(layout.powerList?.measuredHeight)
                                .append(", layoutParams?.height:").append(layout.powerList?.layoutParams?.height)
                )
                layout.powerList?.layoutParams?.let {
                    it.height = layout.powerList!!.height
                }
                layout.getTag_2()
                StringBuilderUtils.build(
                        StringBuilderUtils.obtain()
                                .append("powerList:").append(layout.powerList)
                                .append(", height:").append(layout.powerList?.height)
                                .append(", measuredHeight:").append(layout.powerList?.measuredHeight)
                                .append(", layoutParams?.height:").append(layout.powerList?.layoutParams?.height)
                )
                ViewUtils5.setAlphaIfNotNull(layout.secondaryPanel, 0.0f)
                ViewUtils5.setVisibilityIfNotNull(0, layout.secondaryPanel)
            }
            16 -> {
                val layout = target as TranslationFeedbackLayout
                if (layout.enterFollowUpQuestionAnimSet?.isRunning == true) {
                    layout.enterFollowUpQuestionAnimSet?.cancel()
                }
                ViewUtils5.setAlphaIfNotNull(layout.primaryPanel, 0.0f)
                ViewUtils5.setVisibilityIfNotNull(0, layout.primaryPanel)
            }
            19 -> {
                (target as AuctionWinnerInfoView).resetViews()
            }
        }
    }
}
