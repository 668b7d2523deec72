/*
 * Drives a lazily built Lottie view for one genius item, placed and sized from a
 * LottieGeniusModel. updateByGeniusModel copies the model's location into view properties and
 * layout params, and starts a Lottie load only when the view has a parent, isn't force-hidden and
 * the config differs from playingConfig. play either reuses or reloads the Lottie for a LOTTIE
 * action, waits out a NONE action, or runs alpha, translate, z-order and scale actions together in
 * one AnimatorSet, reporting through defaultSuccess. getSnapshot renders the first frame into a
 * cached bitmap, which onDetachedFromWindow recycles while clearing the callbacks.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import kotlin.math.min

class LottieGeniusView(override var root: ViewGroup, override var geniusId: String, override val interactive: Boolean) :
    FrameLayout(root.context), BitmapSnapshotHolder, AnimationHandler3 {

    /**
     * Built on first access and kept INVISIBLE at creation; the interactive flag is handed to the
     * builder.
     */
    private val lottieView by lazy {
        buildGeniusLottie(context, interactive).apply {
            visibility = INVISIBLE
        }
    }

    override var actionSuccess: ((Boolean, String?) -> Unit)? = null
    /**
     * Kept from setupActions so that detaching can report a still-pending setup as failed.
     */
    private var setupCallback: ((Boolean, String?) -> Unit)? = null
    /**
     * Last config handed to loadLottie; equality against it lets updateByGeniusModel and play skip
     * reloading the same content.
     */
    private var playingConfig: LottieGeniusConfig? = null

    /**
     * Returned by getSnapshot on every later call until onDetachedFromWindow recycles it.
     */
    private var cachedBitmap: Bitmap? = null

    override var geniusModel: LottieGeniusModel? = null

    init {
        // Starts from an empty Rect; the real size arrives later through updateByGeniusModel.
        val lp = createLayoutParams(Rect())
        layoutParams = lp
    }

    /**
     * For example, interactive false and geniusId "a" give "LottieGenius_screenshot_a";
     * interactive true gives "LottieGenius_a".
     */
    override val tag: String
        get() = "LottieGenius${if (interactive) "" else "_screenshot"}_${geniusId}"

    /**
     * Visible here means attached to a parent, not the View visibility flag.
     */
    override fun isVisible(): Boolean {
        return parent != null
    }

    override fun updateByGeniusModel(model: GeniusModel, operateType: String, forceHide: Boolean, defaultSuccess: ((Boolean, String?) -> Unit)?) {
        // Any other GeniusModel type throws ClassCastException before anything is applied.
        model as LottieGeniusModel
        super.updateByGeniusModel(model, operateType, forceHide, defaultSuccess)
        setVisible(true)
        scaleX = model.location.scaleX
        scaleY = model.location.scaleY
        x = model.location.x
        y = model.location.y
        z = model.location.zorder.toFloat()
        alpha = model.location.alpha
        model.getLottieConfig()
        val parentLayoutParams = layoutParams
        parentLayoutParams.width = model.location.width
        parentLayoutParams.height = model.location.height
        // Assigning the mutated params back through setLayoutParams is what requests a new layout
        // with the new size.
        layoutParams = parentLayoutParams
        val lp = lottieView.layoutParams
        lp.width = model.location.width
        lp.height = model.location.height
        lottieView.applyLayoutParams(lp)
        // When detached or force-hidden, only geometry is updated and no Lottie load starts.
        if (parent != null && !forceHide) {
            if (playingConfig == model.cachedLottieConfig) {
                log("updateByGeniusModel curPlayLottieGeniusConfig is the same as geniusConfig")
            } else {
                log("updateByGeniusModel play lottie")
                playingConfig = model.getLottieConfig()
                model.getLottieConfig()?.let {
                    // Load failures are only logged; no callback is told about them.
                    loadLottie(lottieView, it.lottieInfo, interactive) { success, detail ->
                        if (!success) {
                            log("$geniusId updateByGeniusModel loadLottie detail = $detail")
                        }
                    }
                }
            }
        }
        invalidate()
    }

    override fun setupActions(
        actions: List<AnimationParams6?>,
        model: GeniusModel?,
        defaultSuccess: ((Boolean, String?) -> Unit)?
    ) {
        // Stored before delegating, so a detach during setup can still report it.
        setupCallback = defaultSuccess
        super.setupActions(actions, model, defaultSuccess)
    }

    override fun resetModel(model: GeniusModel) {
        super.resetModel(model)
        setVisible(false)
    }

    override fun onDestroy() {
        setVisible(true)
    }

    override fun play(actions: List<AnimationParams6?>, location: GeniusModel?, defaultSuccess: ((Boolean, String?) -> Unit)?) {
        // Only the first LOTTIE action in the list is used; everything else is ignored on this
        // branch.
        val lottieConfig = actions.find { it?.type == AnimationType7.LOTTIE }
        if (lottieConfig != null) {
            val animationConfig = lottieConfig.value
            if (animationConfig is LottieAnimationConfig) {
                val config = LottieGeniusConfig(animationConfig.lottieInfo)
                val composition = lottieView.composition
                // Reuse needs both an equal config and a composition already on the view; an equal
                // config whose load hasn't produced a composition yet reloads.
                if (playingConfig == config && composition != null) {
                    log("play lottie not load res")
                    applyAnimation(defaultSuccess, lottieView, animationConfig.lottieInfo, composition)
                } else {
                    playingConfig = config
                    // The load is always interactive here, whatever this view's own interactive
                    // flag is.
                    loadLottie(lottieView, animationConfig.lottieInfo, true) { success, detail ->
                        defaultSuccess?.invoke(success, detail)
                    }
                }
            } else {
                // Reached when the LOTTIE action's value isn't a LottieAnimationConfig.
                defaultSuccess?.invoke(false, "lottieConfig is null")
            }
        } else {
            val nullAnimation = actions.find { it?.type == AnimationType7.NONE }
            // A NONE action with a location reports success after startDelay milliseconds and
            // animates nothing; with a null location it falls through to the animator branch,
            // where NONE is ignored.
            if (nullAnimation != null && location != null) {
                postDelayed({
                    defaultSuccess?.invoke(true, null)
                }, nullAnimation.startDelay.toLong())
            } else {
                val readyPlayAnimationList = arrayListOf<Animator>()
                val animatorSet = AnimatorSet()
                actions.forEach { action ->
                    action ?: return@forEach
                    when(action.type) {
                        AnimationType7.ALPHA -> {
                            val alpha = action.value as AlphaAnimationConfig
                            // The model takes the target alpha at once, before the animator runs,
                            // so later model updates see the end value.
                            geniusModel?.location?.alpha = alpha.targetAlpha
                            val animator = if (alpha.startAlpha != null) {
                                // With no start value, the animation begins from the view's
                                // current alpha.
                                ObjectAnimator.ofFloat(this, View.ALPHA, alpha.startAlpha!!, alpha.targetAlpha)
                            } else {
                                ObjectAnimator.ofFloat(this, View.ALPHA, this.alpha, alpha.targetAlpha)
                            }
                            animator.bindAnimator(action)
                            readyPlayAnimationList.add(animator)
                        }
                        AnimationType7.TRANSLATE -> {
                            val translate = action.value
                            if (translate is TranslateAnimationConfig) {
                                log("TranslateAnimationConfig cur.x:${x} cur.y:${y} x:${translate.targetTranslationX} y:${translate.targetTranslationY}")
                                // Both start coordinates must be present; otherwise single-value
                                // holders animate from the current X and Y. These animate absolute
                                // View.X and View.Y, not the translation properties.
                                val animatorX = if (translate.startTranslationX != null && translate.startTranslationY != null) {
                                    ObjectAnimator.ofPropertyValuesHolder(
                                        this,
                                        PropertyValuesHolder.ofFloat(View.X, translate.startTranslationX!!, translate.targetTranslationX),
                                        PropertyValuesHolder.ofFloat(View.Y, translate.startTranslationY!!, translate.targetTranslationY)
                                    )
                                } else {
                                    ObjectAnimator.ofPropertyValuesHolder(
                                        this,
                                        PropertyValuesHolder.ofFloat(View.X, translate.targetTranslationX),
                                        PropertyValuesHolder.ofFloat(View.Y, translate.targetTranslationY)
                                    )
                                }
                                animatorX.bindAnimator(action)
                                readyPlayAnimationList.add(animatorX)
                            }
                        }
                        AnimationType7.Z_ORDER -> {
                            val zorder = action.value
                            if (zorder is FloatValueHolder) {
                                // A missing startValue starts from the current translationZ.
                                val animator = ObjectAnimator.ofFloat(this, View.TRANSLATION_Z, zorder.startValue ?: this.translationZ, zorder.value)
                                animator.bindAnimator(action)
                                readyPlayAnimationList.add(animator)
                            }
                        }
                        AnimationType7.SCALE -> {
                            // Values that aren't a FloatRangeValue skip this action silently.
                            val scale = action.value as? FloatRangeValue ?: return@forEach
                            log("ScaleAnimationConfig:${action.value}")
                            // With to set, the animation runs from to towards from: to=(0.5,0.5),
                            // from=(1,1) scales 0.5 up to 1; without to, it runs from the current
                            // scale to from.
                            val animatorX = if (scale.to != null) {
                                ObjectAnimator.ofPropertyValuesHolder(
                                    this,
                                    PropertyValuesHolder.ofFloat(View.SCALE_X, scale.to!!.first, scale.from.first),
                                    PropertyValuesHolder.ofFloat(View.SCALE_Y, scale.to!!.second, scale.from.second)
                                )
                            } else {
                                ObjectAnimator.ofPropertyValuesHolder(
                                    this,
                                    PropertyValuesHolder.ofFloat(View.SCALE_X, scale.from.first),
                                    PropertyValuesHolder.ofFloat(View.SCALE_Y, scale.from.second)
                                )
                            }
                            animatorX.bindAnimator(action)
                            readyPlayAnimationList.add(animatorX)
                        }
                        else -> {
                            // ignore
                        }
                    }
                }
                // AnimatorSet also calls onAnimationEnd after a cancel, so a cancelled set still
                // reports success.
                animatorSet.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        defaultSuccess?.invoke(true, null)
                    }
                })
                // With no usable action, success is reported at once so callers are never left
                // waiting.
                if (readyPlayAnimationList.isNotEmpty()) {
                    log("readyPlayAnimationList.isNotEmpty()")
                    animatorSet.playTogether(readyPlayAnimationList)
                    animatorSet.start()
                } else {
                    log("readyPlayAnimationList.isEmpty() update model directly")
                    defaultSuccess?.invoke(true, null)
                }
            }
        }
    }

    //将第一帧按比例缩放到View内绘制成bitmap并缓存
    override fun getSnapshot(): Bitmap? {
        // Checked before the cache, so a zero-sized view yields null even if a bitmap is cached.
        if (lottieView.width == 0 || lottieView.height == 0) {
            return null
        }
        var bitmap = cachedBitmap
        if (bitmap != null) {
            return bitmap
        }
        val lp = lottieView.drawable
        // Only a BackgroundDrawable2 exposes the frame and composition needed to draw a snapshot.
        if (lp !is BackgroundDrawable2) {
            return null
        }
        val canvas: Canvas
        // Frame 0 is set so the drawn content is the first frame.
        lp.setFrame(0)
        val composition = lp.composition ?: return null
        val lpWidth = composition.bounds?.width() ?: return null
        val lpHeight = composition.bounds?.height() ?: return null
        // Fit-inside scale: a 200x100 view and a 400x400 composition give min(0.5, 0.25) = 0.25,
        // so a 100x100 bitmap.
        val scale = min(lottieView.width / lpWidth.toFloat(), lottieView.height / lpHeight.toFloat())
        bitmap = Bitmap.createBitmap((lpWidth * scale).toInt(), (lpHeight * scale).toInt(), Bitmap.Config.ARGB_8888)
        val matrix = Matrix()
        matrix.postScale(scale, scale)
        canvas = Canvas(bitmap)
        canvas.save()
        canvas.setMatrix(matrix)
        // Clears the new bitmap to fully transparent before drawing.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        lp.draw(canvas)
        canvas.restore()
        cachedBitmap = bitmap
        return bitmap
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        log("onDetachedFromWindow")
        // Listeners are removed so no end events arrive after detach.
        lottieView.removeAllAnimatorListeners()
        actionSuccess = null
        cachedBitmap?.let {
            it.recycle()
            // Records where the bitmap was recycled for the crash checker.
            BitmapCrashChecker.recordBitmapRecyclePoint(it)
        }
        cachedBitmap = null
        // The pending setup is failed with a message like "a_onDetachedFromWindow", then cleared
        // so it fires only once.
        setupCallback?.invoke(false, "${geniusId}_onDetachedFromWindow")
        setupCallback = null
    }
}
