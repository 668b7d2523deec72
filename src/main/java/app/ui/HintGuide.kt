/*
 * Shows a hint overlay for an effect inside a host FrameLayout. show inflates the hint layout,
 * finds its animation view, text and content layout, then either calls animateHint directly or
 * starts loading an animation composition from the last URL of the effect's hint file, with stored
 * listeners receiving the load result. animateHint hides the animation view, reveals the text over
 * a translucent backdrop and re-anchors the text with constraints. dismiss reverses this: it
 * detaches load listeners, hides the backdrop, cancels animations and the pending hide runnable,
 * and removes the inflated view; the showing flag is what isShowing reports.
 */
package app.ui

import Y.HintAnimatorListener
import Y.HintAnimatorUpdateListener
import Y.HintHideRunnable
import Y.HintLottieAnimatorListener
import Y.HintViewPostRunnable
import android.animation.ValueAnimator
import android.text.InputFilter
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.sticker.panel.guide.ExtraParams
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS559S0100000_32

/**
 * hintCallback is kept only as dismissCallback.
 */
class HintGuide(
    val effect: Effect,
    val params: ExtraParams?,
    hintCallback: HintCallback2,
    override val diContainer: DiContainer,
    val anchorView: View,
    val attachView: View
) : EffectRenderer, DiContainerOwner {

    /**
     * These views stay null until show inflates them; every later use null-checks them, so dismiss
     * before show touches nothing but the flag.
     */
    var hintView: View? = null
    var lottieView: HintAnimationView? = null
    var hintText: TuxTextView? = null
    var contentLayout: ConstraintLayout? = null
    var hostLayout: FrameLayout? = null
    /**
     * Kept so dismiss can detach the listeners from a load still in flight.
     */
    var lottieTask: CompositionLoadTask<AnimationComposition>? = null

    val dismissCallback: DismissCallback9 = hintCallback
    var showing: Boolean = false
    /**
     * Defaults to 3000 ms.
     */
    var durationMillis: Long = 3000L

    /**
     * backdropView reads this holder's value and casts it to View.
     */
    val viewHolder = LazyFactory2.create(AwS559S0100000_32(this, 952))
    val hideRunnable = HintHideRunnable(this, 182)

    /**
     * Both listeners are fields so dismiss can remove the same instances it added.
     */
    val animationListener = ResultHandler9(this, 5)

    val failureListener = ResultHandler9(this, 4)

    /**
     * Returns early with no layout, or when params are missing or isLottieValid is not true,
     * leaving showing false and nothing inflated.
     */
    override fun show(layout: FrameLayout?) {
        if (layout == null) return
        val extraParams = params
        if (extraParams == null || true != extraParams.isLottieValid()) return

        hostLayout = layout
        val context = layout.context
        val inflater = ViewUtils5.getLayoutInflater(context)
        // Inflated with attachToRoot false and then added explicitly, so hintView holds the
        // inflated root itself.
        val root = ViewUtils5.inflate(inflater, R.layout.dd8, layout, false)
        hintView = root
        hostLayout?.addView(root)

        val root2 = hintView
        lottieView = root2?.findViewById(R.id.vi8)

        val root3 = hintView
        contentLayout = root3?.findViewById(R.id.ejo)

        val anim = lottieView
        anim?.addAnimatorListener(HintLottieAnimatorListener(this, 37))
        anim?.setRepeatCount(1)

        val root5 = hintView
        hintText = root5?.findViewById(R.id.vjh)

        val text = hintText
        if (text != null) {
            // The text starts hidden and only animateHint reveals it; the length filter caps it at
            // 50 characters, so a 60-character hint shows its first 50.
            ViewUtils5.setVisibility(text, 4)
            val hintStr = effect.hint
            if (hintStr.length > 0) {
                text.text = hintStr
                text.filters = arrayOf(InputFilter.LengthFilter(50))
                text.setTuxFont(12)
            } else {
                text.text = ""
            }
        }

        // Frame-rate mode 1 with a non-empty hint skips the download entirely; otherwise a null or
        // empty URL list also falls straight back to animateHint.
        if (StudioPreviewFrameRateOptimization.frameRate == 1 && effect.hint.length > 0) {
            animateHint()
        } else {
            val asset = UrlModelConverter.convert(effect.hintFile)
            val assets = asset.urlList
            if (assets != null) {
                val lastUrl = ListUtils17.lastOrNull(assets)
                if (lastUrl != null) {
                    val task = LottiePreloader.fromUrl(layout.context, lastUrl)
                    task.addListener(animationListener)
                    task.addFailureListener(failureListener)
                    lottieTask = task
                } else {
                    animateHint()
                }
            } else {
                animateHint()
            }
        }
        // Set even while the load is still pending, so isShowing is true before anything animates.
        showing = true
    }

    val backdropView: View?
        get() = viewHolder.value as View?

    var hintAnimator: ValueAnimator? = null

    /**
     * Drives the animation frames with a ValueAnimator only in frame-rate mode 1 or 2, otherwise
     * returns false and starts nothing; e.g. frames 0 to 59.9 become ints 0 to 59, stepped
     * linearly over the view's duration.
     */
    fun startLottieAnimator(repeatCount: Int, anim: HintAnimationView?): Boolean {
        if (anim == null) return false
        val frameRate = StudioPreviewFrameRateOptimization.frameRate
        if (frameRate != 1 && frameRate != 2) return false

        val minFrame = anim.minFrame
        val maxFrame = anim.maxFrame
        val animator = ValueAnimator.ofInt(minFrame.toInt(), maxFrame.toInt())
        animator.duration = anim.duration
        animator.repeatCount = repeatCount
        animator.interpolator = LinearInterpolator()

        // Shared with the update listener as a mutable flag, starting true.
        val updating = BooleanHolder()
        updating.element = true

        animator.addUpdateListener(HintAnimatorUpdateListener(updating, anim, 23))

        animator.addListener(HintAnimatorListener(anim, this, 15))

        // Stored so dismiss can cancel it.
        hintAnimator = animator
        animator.start()
        return true
    }

    fun animateHint() {
        val anim = lottieView
        if (anim != null) {
            ViewUtils5.changeVisibility(4, anim)
        }

        val hint = effect.hint
        // An empty hint reveals nothing and clears showing.
        if (hint.length > 0) {
            val text = hintText
            if (text != null) {
                ViewUtils5.setVisibility(text, 0)
            }

            val layout = contentLayout
            val text2 = hintText
            if (layout != null && text2 != null) {
                // The backdrop is made visible and dimmed to alpha 0.3 behind the text.
                val backdrop = backdropView
                if (backdrop != null) {
                    ViewUtils5.updateVisibility(0, backdrop)
                }
                val backdrop2 = backdropView
                if (backdrop2 != null) {
                    ViewUtils5.setAlpha(backdrop2, 0.3f)
                }

                // Anchors the hint text to the top (3) and bottom (4) of the layout
                val builder = ConstraintSetBuilder()
                // Cloning keeps the layout's existing constraints so only the text's top margin
                // and vertical anchors change.
                builder.clone(layout)
                builder.setMargin(text2.id, 3, 0)
                builder.connect(text2.id, 3, layout.id, 3)
                builder.connect(text2.id, 4, layout.id, 4)
                builder.applyTo(layout)

                // The follow-up work is queued on the text view rather than run inline.
                HandlerHook.viewPost(text2, HintViewPostRunnable(text2, this, 64))
                showing = true
            }
        } else {
            showing = false
        }
    }

    override fun dismiss(animated: Boolean) {
        // Cleared first; each later step is null-checked, so calling this before show or twice
        // only repeats the flag write.
        showing = false

        val task = lottieTask
        if (task != null) {
            task.removeListener(animationListener)
            task.removeFailureListener(failureListener)
        }

        val backdrop = backdropView
        if (backdrop != null) {
            ViewUtils5.updateVisibility(4, backdrop)
        }

        val anim = lottieView
        anim?.cancelAnimation()

        val layout = hostLayout
        if (layout != null) {
            // Drops any hideRunnable still queued on the host layout so it cannot fire after
            // dismissal.
            HandlerHook.viewRemoveCallbacks(layout, hideRunnable)
        }

        hintAnimator?.cancel()

        val view = hintView
        if (view != null) {
            val layout2 = hostLayout
            if (layout2 != null) {
                // Detaches the inflated hint root from the host layout.
                ViewUtils5.removeFromParent(view, layout2)
            }
        }
    }

    override fun isShowing(): Boolean {
        return showing
    }
}
