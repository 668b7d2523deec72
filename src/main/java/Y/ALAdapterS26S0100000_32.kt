package Y

import app.ui.AIPlaygroundChipsPanel
import app.ui.AlphaHolderA
import app.ui.AlphaHolderB
import app.ui.AnimControllerHolder
import app.ui.BeatTimelineView2
import app.ui.BeautyCategoryMeta
import app.ui.CallbackHolder19
import app.ui.ColorFadeListener
import app.ui.ComponentHolder9
import app.ui.ContentHolder3
import app.ui.CubicBezierInterpolators
import app.ui.DpConverter2
import app.ui.EffectItemViewHolder5
import app.ui.EffectTipPresenter2
import app.ui.EoyTabAdapter
import app.ui.FadeLayoutView
import app.ui.FadeSlideTransition
import app.ui.FadingCardView
import app.ui.HintGuide
import app.ui.IntHolder
import app.ui.KeyframeGuideComponent
import app.ui.LayoutCallback11
import app.ui.LayoutValuesHolder
import app.ui.LottieGuide
import app.ui.NestedScrollLayout2
import app.ui.OnceRunnerHolder
import app.ui.PollProgressView
import app.ui.PreviewFadeController
import app.ui.RecordButton2
import app.ui.ShimmerTextView2
import app.ui.SlideInTransition
import app.ui.StickerGuideView2
import app.ui.TextInputFragment
import app.ui.ThemeAttrResolver2
import app.ui.ToolbarAction4
import app.ui.TrackGenerateHelper
import app.ui.TransitionBase
import app.ui.TransitionHolder
import app.ui.TransitionStep
import app.ui.ViewAttachTracker
import app.ui.ViewUtils5
import app.ui.ViewVisibilityUtils2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.ab.EcSearchBarAnimationConfig
import com.ss.android.ugc.gamora.recorder.voicechange.slideslip.VoiceChangeSlideSlipFragment
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AFwS270S0000000_32

import unnamed.ExperimentGate2

/**
 * Animator listener shared by many screens; [variant] selects which behaviour runs on [target].
 */
open class ALAdapterS26S0100000_32(
    @JvmField var target: Any?,
    @JvmField val variant: Int,
) : AnimatorListenerAdapter() {
    final override fun onAnimationCancel(animator: Animator) {
        when (variant) {
            0 -> {
                val holder = target as AnimControllerHolder
                holder.animator = null
                holder.running = false
            }
            11 -> {
                (target as AlphaHolderA).alpha = 1f
            }
            25 -> {
                val view = target as FadeLayoutView
                view.isAnimating = false
                if (view.layerType == 2) {
                    view.setLayerType(0, null)
                }
            }
            26 -> {
                (target as AlphaHolderB).alpha = 1f
            }
            31 -> {
                super.onAnimationCancel(animator)
                ViewUtils5.resetScaleX((target as ContentHolder3).view, 1f)
                ViewUtils5.resetScaleY((target as ContentHolder3).view, 1f)

                val h3 = (target as ContentHolder3)
                h3.editText.setHint(h3.originalText)
                h3.editText.setText(h3.originalText)
            }
            32 -> {
                super.onAnimationCancel(animator)
                (target as ContentHolder3).editText.setText((target as ContentHolder3).originalText)
                (target as ContentHolder3).editText.setHint((target as ContentHolder3).originalHint)
            }
            35 -> {
                super.onAnimationCancel(animator)
                ((target as ShimmerTextView2)).shimmerPaint.shader = null
            }
            else -> {
                super.onAnimationCancel(animator)
            }
        }
    }

    final override fun onAnimationEnd(animation: Animator) {
        when (variant) {
            0 -> {
                val holder = target as AnimControllerHolder
                holder.animator = null
                holder.running = false
            }
            1 -> {
                (target as BeatTimelineView2).suppressFadeIn = false
            }
            2 -> {
                val holder = target as BeatTimelineView2
                holder.suppressFadeOut = false
                holder.previousBeat = null
            }
            3 -> {
                (target as RecordButton2).recording = false
            }
            4 -> {
                val container = (target as PreviewFadeController)
                container.liveState?.let { state ->
                    TrackGenerateHelper.applyActions(state, arrayOf(ToolbarAction4.PLAY_PAUSE, ToolbarAction4.FULL_SCREEN, ToolbarAction4.UNDO, ToolbarAction4.REDO, ToolbarAction4.KEY_FRAME), enable = false, extra = null)
                }
                container.timelineEditor?.updateState(AFwS270S0000000_32.`get$arr$`(9))
            }
            5 -> {
                val container = (target as PreviewFadeController)
                
                container.timelineEditor?.updateState(AFwS270S0000000_32.`get$arr$`(10))
                container.liveState?.let { state ->
                    TrackGenerateHelper.applyActions(state, arrayOf(ToolbarAction4.PLAY_PAUSE, ToolbarAction4.FULL_SCREEN, ToolbarAction4.KEY_FRAME), enable = true, extra = null)
                }
                
                container.projectViewModel?.let { pvm ->
                    if (pvm.features.canUndo()) {
                        container.liveState?.let { state ->
                            TrackGenerateHelper.applyActions(state, arrayOf(ToolbarAction4.UNDO), enable = true)
                        }
                    }
                }
                
                container.liveState?.let { state ->
                    TrackGenerateHelper.applyActions(state, arrayOf(ToolbarAction4.REDO), enable = container.projectViewModel?.features?.canRedo())
                }
            }
            6 -> {
                (target as RecordButton2).recording = false
            }
            7 -> {
                ViewUtils5.setVisibilityAll(8, (target as PreviewFadeController).container)

                for (index in 0 until (target as PreviewFadeController).container.childCount) {
                    ViewUtils5.setVisibility(8, (target as PreviewFadeController).container.getChildAt(index))
                }

                ViewUtils5.setVisibility(4, (target as PreviewFadeController).extraView)

                (target as PreviewFadeController).timelineEditor?.trackView?.findViewById<ImageView>(R.id.kq0)?.let { effectIcon ->
                    ViewUtils5.setVisibilityHidden(4, effectIcon)
                }
            }
            8 -> {
                ((target as TransitionHolder)).listener?.onStateChanged()
                TransitionHolder.isRunning = false
            }
            10 -> {
                (target as ComponentHolder9).finished = true
                super.onAnimationEnd(animation)
            }
            11 -> {
                (target as AlphaHolderA).busyController.setBusy(false)
            }
            12 -> {
                ((target as NestedScrollLayout2)).scrollLocked = false
                ((target as NestedScrollLayout2)).listeners.forEach { it.notifyStopped() }
            }
            13 -> {
                ((target as FadingCardView)).fadeAlpha = 1f
                ((target as FadingCardView)).isFading = false
            }
            14 -> {
                (((target as CallbackHolder19))).callback?.invoke()
            }
            15 -> {
                ((target as EffectTipPresenter2)).attachedView?.let { view ->
                    ViewUtils5.removeChildView(((target as EffectTipPresenter2)).contentView, view)
                }
            }
            16 -> {
                (target as LottieGuide).dismiss(wasAuto = true)
            }
            17 -> {
                (((target as LottieGuide))).dismissRunnable.run()
            }
            18 -> {
                (target as BeautyCategoryMeta).setMTouchable(true)
                super.onAnimationEnd(animation)
            }
            19 -> {
                super.onAnimationEnd(animation)

                (target as ARunnableS98S0200000_32).let { outer0 -> (outer0.secondTarget as FadeSlideTransition).listener.finish() }
                (target as ARunnableS98S0200000_32).let { outer0 -> (outer0.secondTarget as FadeSlideTransition).finish() }
                (target as ARunnableS98S0200000_32).let { outer0 -> (outer0.target as TransitionStep).finish() }
            }
            20 -> {
                super.onAnimationEnd(animation)
                (target as (TextInputFragment)).iconView?.let { view -> ViewUtils5.setAlpha(view, 0f) }
            }
            21 -> {
                val holder = (target as KeyframeGuideComponent)
                ViewUtils5.postDelayed(3000L, holder.handler, ARunnableS117S0100000_32(holder, 127))

                ValueAnimator.ofFloat(0.6f, 1f).apply {
                    val holder = (target as KeyframeGuideComponent)
                    duration = 266L
                    addUpdateListener(AUListenerS265S0100000_32(holder, 43))
                }.start()
            }
            22 -> {
                (target as VoiceChangeSlideSlipFragment).bannerLoader.let { view ->
                    ViewAttachTracker.resetTransform(view)
                    view.setScaleX(1f)
                }
                (target as VoiceChangeSlideSlipFragment).bannerLoader.let { view ->
                    ViewAttachTracker.resetTransform(view)
                    view.setScaleY(1f)
                }
                (target as VoiceChangeSlideSlipFragment).bannerLoader.let { ViewVisibilityUtils2.setInteractive(it, false) }
            }
            23 -> {
                super.onAnimationEnd(animation)

                (target as ARunnableS98S0200000_32).let { outer0 -> (outer0.secondTarget as SlideInTransition).listener.finish() }
                (target as ARunnableS98S0200000_32).let { outer0 -> (outer0.target as TransitionStep).finish() }
            }
            24 -> {
                super.onAnimationEnd(animation)

                (target as OnceRunnerHolder).let { holder ->
                    val joiner = holder.runner
                    if (!joiner.done) {
                        joiner.done = true
                        joiner.runnable.run()
                    }
                }
                (target as OnceRunnerHolder).let { holder -> holder.animator.removeListener(this) }
            }
            25 -> {
                (target as FadeLayoutView).isAnimating = false
                if ((target as FadeLayoutView).layerType == 2) {
                    (target as FadeLayoutView).setLayerType(0, null)
                }
                (target as FadeLayoutView).requestLayout()
            }
            26 -> {
                (target as AlphaHolderB).busyController.setBusy(false)
            }
            27 -> {
                (target as EffectItemViewHolder5).progressRing?.let { view ->
                    ViewAttachTracker.resetTransform(view)
                    view.setScaleX(1f)
                }
                (target as EffectItemViewHolder5).progressRing?.let { view ->
                    ViewAttachTracker.resetTransform(view)
                    view.setScaleY(1f)
                }
                (target as EffectItemViewHolder5).progressRing?.let { ViewVisibilityUtils2.setInteractive(it, false) }
            }
            28 -> {
                super.onAnimationEnd(animation)
            }
            29 -> {
                Keva.getRepo("keva_repo_auto_cut_operational_activity").storeBoolean("has_shown_create_tab_eoy", true)
                if (ExperimentGate2.isEnabled()) {
                    (target as EoyTabAdapter).unbindListeners()
                }
            }
            30 -> {
                (target as TransitionBase).finishTransition()
                animation.removeListener(this)
            }
            31 -> {
                super.onAnimationEnd(animation)
                val h3 = (target as ContentHolder3)
                if (h3.useTypingAnimation) {
                    val cursor = IntHolder()
                    val typingAnim = ValueAnimator.ofInt(0, h3.originalText.length).apply {
                        duration = 300L
                        addUpdateListener(AUListenerS210S0200000_32(cursor, h3, 17))
                        addListener(ALAdapterS26S0100000_32(h3, 32))
                    }
                    h3.typingAnimator = typingAnim
                    typingAnim.start()
                } else {
                    h3.editText.setHint(h3.originalText)
                    h3.editText.setText(h3.originalText)
                }
            }
            32 -> {
                super.onAnimationEnd(animation)
                (target as ContentHolder3).editText.setHint((target as ContentHolder3).originalHint)

                if ((target as ContentHolder3).useTypingAnimation && (EcSearchBarAnimationConfig.animationType.value as Number).toInt() == 2) {
                    val h3 = (target as ContentHolder3)
                    val baseDrawable = h3.view.background
                    val alphaHolder = IntHolder()
                    val borderColor = ThemeAttrResolver2.resolve(R.attr.a0r, h3.view.context)
                    borderColor?.let { color ->
                        val borderDrawable = GradientDrawable().apply {
                            shape = GradientDrawable.RECTANGLE
                            setColor(0)
                            setStroke(5, color)
                            cornerRadius = DpConverter2.dpToPx(10).toFloat()
                        }
                        val layerDrawable = LayerDrawable(arrayOf<Drawable>(baseDrawable, borderDrawable))
                        val liftpage = ValueAnimator.ofInt(0, 255, 0).apply {
                            duration = 600L
                            interpolator = CubicBezierInterpolators.cubicBezier(0.25f, 0f, 0.25f, 1f)
                            addUpdateListener(AUListenerS150S0300000_32(alphaHolder, borderDrawable, h3, 1))
                            addListener(ColorFadeListener(h3, layerDrawable, baseDrawable))
                        }
                        h3.borderAnimator = liftpage
                        liftpage.start()
                    }
                }
            }
            33 -> {
                val h4 = (target as LayoutValuesHolder)
                h4.source?.values?.let { periodic ->
                    if (h4.requestCode == 201) {
                        h4.x = periodic.x.toInt()
                        h4.y = periodic.y.toInt()
                        h4.width = periodic.width.toInt()
                        h4.height = periodic.height.toInt()
                    }
                }

                val h5 = (target as LayoutValuesHolder)
                if (h5.phase == 1 && h5.requestCode == 202) {
                    h5.phase = 0
                }

                val h6 = (target as LayoutValuesHolder)
                h6.callbacks?.let { (it as LayoutCallback11).notifyChanged(h6.phase, h6.direction, h6.requestCode) }
            }
            34 -> {
                val h4 = (target as LayoutValuesHolder)
                h4.callbacks?.let { (it as LayoutCallback11).notifyChanged(h4.phase, h4.direction, h4.requestCode) }

                val h5 = (target as LayoutValuesHolder)
                if (h5.phase == 1) {
                    h5.phase = 0
                }
            }
            35 -> {
                super.onAnimationEnd(animation)
                (target as ShimmerTextView2).shimmerPaint.shader = null
            }
            36 -> {
                (target as HintGuide).dismiss(wasAuto = true)
            }
            37 -> {
                (target as HintGuide).hideRunnable.run()
            }
            38 -> {
                (target as StickerGuideView2).dismiss(wasAuto = true)
            }
            39 -> {
                (target as AIPlaygroundChipsPanel).isExpanded = false
                ((target as AIPlaygroundChipsPanel).arrowView.value as View).let { arrow ->
                    ViewUtils5.setVisibility(8, arrow)
                }
            }
            else -> {
                super.onAnimationEnd(animation)
            }
        }
    }

    final override fun onAnimationPause(animator: Animator) {
        when (9 - variant) {
            0 -> {
                (target as PollProgressView).isAnimating = false
            }
            else -> {
                super.onAnimationPause(animator)
            }
        }
    }

    final override fun onAnimationStart(animator: Animator) {
        when (variant) {
            1 -> {
                (target as BeatTimelineView2).suppressFadeIn = true
            }
            2 -> {
                (target as BeatTimelineView2).suppressFadeOut = true
            }
            3 -> {
                (target as RecordButton2).recording = true
                (target as RecordButton2).autoStopEnabled = true
            }
            6 -> {
                (target as RecordButton2).recording = true
                (target as RecordButton2).autoStopEnabled = false
            }
            7 -> {
                (target as PreviewFadeController).pendingAlphas.clear()

                for (index in 0 until (target as PreviewFadeController).container.childCount) {
                    (target as PreviewFadeController).pendingAlphas.put(
                        (target as PreviewFadeController).container.getChildAt(index),
                        (target as PreviewFadeController).container.getChildAt(index).visibility
                    )
                }
            }
            12 -> {
                ((target as NestedScrollLayout2)).scrollLocked = true
            }
            25 -> {
                (target as FadeLayoutView).isAnimating = true
                if ((target as FadeLayoutView).hardwareAccelerated && (target as FadeLayoutView).needsLayer) {
                    (target as FadeLayoutView).setLayerType(2, null)
                }
            }
            31 -> {
                super.onAnimationStart(animator)

                (target as ContentHolder3).view.pivotX = (target as ContentHolder3).view.width.toFloat() / 2f
                (target as ContentHolder3).view.pivotY = (target as ContentHolder3).view.height.toFloat() / 2f

                // Let the scaled view draw outside its ancestors' bounds
                var p = (target as ContentHolder3).view.parent
                while (p is ViewGroup) {
                    p.setClipChildren(false)
                    p.setClipToPadding(false)
                    p = p.parent
                }
                (target as ContentHolder3).originalText = (target as ContentHolder3).editText.text ?: ""
                (target as ContentHolder3).originalHint = (target as ContentHolder3).editText.hint ?: ""

                (target as ContentHolder3).editText.setText("")
                (target as ContentHolder3).editText.setHint("")
            }
            33 -> {
                val h4 = (target as LayoutValuesHolder)
                val cb = h4.callbacks
                if (cb != null) {
                    ((cb as LayoutCallback11)).holder.running = true
                }
            }
            34 -> {
                val h4 = (target as LayoutValuesHolder)
                val cb = h4.callbacks
                if (cb != null) {
                    ((cb as LayoutCallback11)).holder.running = true
                }
            }
            35 -> {
                super.onAnimationStart(animator)
                ((target as ShimmerTextView2)).shimmerPaint.shader = ((target as ShimmerTextView2)).highlightGradient
            }
            40 -> {
                ((target as AIPlaygroundChipsPanel).arrowView.value as View).let { arrow ->
                    ViewUtils5.setVisibility(0, arrow)
                }
                (target as AIPlaygroundChipsPanel).isExpanded = true
            }
            else -> {
                super.onAnimationStart(animator)
            }
        }
    }
}
