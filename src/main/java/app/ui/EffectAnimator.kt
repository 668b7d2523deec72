package app.ui

import app.callbacks.AlphaUpdateListener
import app.callbacks.AnimatorEndAdapter
import app.callbacks.HeightUpdateListener
import app.callbacks.PanelAlphaListener
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AFwS205S0000000_26

class EffectAnimator(
    val host: LevelAdjustBar?,
    val sidePanel: ViewGroup,
    val panelGroup: ViewGroup,
    val anchorView: View,
    val bottomPanel: ViewGroup,
    val topPanel: ViewGroup,
    val overlayLayout: FrameLayout?
) {
    var targetView: WeakReference<View>? = null
    var isEffectStarted = false
    var isEffectShown = false
    var isVideoOn = false
    var fadeInAnimatorSet: AnimatorSet? = null
    var showAnimatorSet: AnimatorSet? = null
    var hideAnimatorSet: AnimatorSet? = null
    var enterAnimatorSet: AnimatorSet? = null
    var exitAnimatorSet: AnimatorSet? = null

    companion object {
        @JvmStatic
        fun createAlphaAnimator(start: Float, end: Float, target: View?): ValueAnimator {
            return ValueAnimator.ofFloat(start, end).apply {
                interpolator = LinearInterpolator()
                duration = 300
                addUpdateListener(AlphaUpdateListener(target, 45))
            }
        }

        @JvmStatic
        fun createSlideAnimator(target: View?, distance: Int, slideUp: Boolean): ValueAnimator {
            val origin = target?.layoutParams?.height?.takeIf { it > 0 } ?: (target?.measuredHeight ?: 0)
            if (origin <= 0) {
                return ValueAnimator.ofFloat(0f, 0f)
            }
            val end = if (slideUp) origin + distance else origin - distance
            return ValueAnimator.ofFloat(origin.toFloat(), end.toFloat()).apply {
                interpolator = LinearInterpolator()
                duration = 400
                addUpdateListener(HeightUpdateListener(target, 13))
            }
        }

        @JvmStatic
        fun showAnimator(target: ViewGroup?): ValueAnimator {
            if (target != null) {
                ViewPropertyUtils.setAlpha(target, 0f)
                VisibilityUtils.setVisibility(0, target)
            }
            return createAlphaAnimator(0f, 1f, target)
        }

        @JvmStatic
        fun hideAnimator(target: ViewGroup?): ValueAnimator {
            return createAlphaAnimator(target?.alpha ?: 0f, 0f, target).apply {
                addUpdateListener(PanelAlphaListener(target, 16))
            }
        }
    }

    fun startVideoEnter(isVideoTempHidden: Boolean, isGuestWidgetsHidden: Boolean) {
        isVideoOn = true
        showAnimatorSet?.cancel()
        hideAnimatorSet?.cancel()
        if (isEffectStarted) {
            showEffectView(targetView?.get())
        } else {
            val animator = when {
                isVideoTempHidden -> {
                    host?.apply {
                        ViewHelper.markView(this)
                        alpha = 0f
                    }
                    host?.let { VisibilityUtils.setVisibility(0, it) }
                    createAlphaAnimator(0f, 1f, host)
                }
                isGuestWidgetsHidden -> showAnimator(sidePanel)
                else -> return
            }
            if (animator != null) {
                showAnimatorSet = AnimatorSet().apply {
                    playSequentially(animator)
                    start()
                }
            }
        }
    }

    fun startHideAnimation(isVideoTempHidden: Boolean, isGuestWidgetsHidden: Boolean) {
        isVideoOn = false
        if (isEffectShown) {
            showWithCallback(targetView?.get(), AFwS205S0000000_26.`get$arr$`(176))
        } else if (isVideoTempHidden || isGuestWidgetsHidden) {
            hideAnimatorSet?.cancel()
            showAnimatorSet?.cancel()
            val animator = if (isVideoTempHidden) {
                host?.apply {
                    ViewHelper.markView(this)
                    alpha = 1f
                }
                createAlphaAnimator(1f, 0f, host).apply {
                    addUpdateListener(PanelAlphaListener(this@EffectAnimator, 17))
                }
            } else {
                hideAnimator(sidePanel)
            }
            hideAnimatorSet = AnimatorSet().apply {
                playSequentially(animator)
                start()
            }
        }
    }

    fun showEffectView(view: View?) {
        overlayLayout?.let { VisibilityUtils.setVisibility(0, it) }
        targetView = WeakReference(view)
        isEffectShown = true
        isEffectStarted = true
        if (view != null) {
            ViewPropertyUtils.setScale(view, 0.1f)
        }
        ViewUtils.setVisible(view)
        val viewFadeIn = createAlphaAnimator(0.1f, 1f, view)
        val panelShow = showAnimator(panelGroup)
        val bottomFadeOut = createAlphaAnimator(1f, 0f, bottomPanel)
        val sideHide = hideAnimator(sidePanel)
        val viewSlide = createSlideAnimator(view, ResourceUtils4.dpToPx(50F).toInt(), true)
        val bottomSlide = createSlideAnimator(bottomPanel, ResourceUtils4.dpToPx(50F).toInt(), true).apply {
            addListener(AnimatorEndAdapter(this@EffectAnimator, 6))
        }
        AnimatorSet().apply {
            playTogether(viewFadeIn, sideHide, bottomFadeOut, viewSlide, panelShow, bottomSlide)
            start()
        }
    }

    fun showWithCallback(view: View?, callback: () -> Unit) {
        overlayLayout?.let { DimenUtils.resetDimens(it) }
        targetView = WeakReference(view)
        isEffectShown = false
        val animators = listOf(
            createAlphaAnimator(1f, 0f, view),
            hideAnimator(panelGroup),
            createSlideAnimator(view, ResourceUtils4.dpToPx(50F).toInt(), false),
            createSlideAnimator(bottomPanel, ResourceUtils4.dpToPx(50F).toInt(), false),
            createAlphaAnimator(0f, 1f, bottomPanel)
        )
        Logger20.logDebug("EffectMonitor#guest", "isVideoOn: $isVideoOn")
        AnimatorSet().apply {
            playTogether(animators)
            if (isVideoOn) {
                play(showAnimator(sidePanel))
            } else {
                play(hideAnimator(sidePanel))
            }
            addListener(AnimatorEndAdapter(callback, 5))
            start()
        }
    }
}
