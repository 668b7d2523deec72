/*
 * Shows an image resource inside a root ViewGroup and animates its alpha, scale, z and position.
 * applyGeniusModel copies the model's location onto the view, loads the image named by the config
 * and, for interactive views, may start one alpha animator built from that config. playAnimations
 * instead builds one AnimatorSet from a list of animation params and reports the end through its
 * callback. Before starting something new, each path cancels the animator held in the animator
 * field, and that field holds the new one afterwards. Leaving the window cancels the animation and
 * then calls clean.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.updateLayoutParams
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker

/**
 * The interactive flag decides whether applyGeniusModel may run the config's alpha animation; a
 * view that is not interactive loads the image and then cancels any animator.
 */
internal class ImageGeniusView(
    override var root: ViewGroup,
    override var geniusId: String,
    private val interactive: Boolean
) :
    AutoRtlImageView(root.context), GeniusView<ImageGeniusModel> {
    /**
     * The animator this view currently owns: an alpha ObjectAnimator from applyGeniusModel or an
     * AnimatorSet from playAnimations; it is assigned through setAnimator.
     */
    private var animator: Animator? = null
    /**
     * The alpha config the current animator was built from; applyGeniusModel compares against it
     * to avoid restarting an equal animation.
     */
    private var alphaConfig: AlphaAnimationConfig? = null
    override var geniusModel: ImageGeniusModel? = null

    init {
        scaleType = ImageView.ScaleType.CENTER_CROP

        // The starting layout params come from an empty Rect; applyGeniusModel later overwrites
        // width and height from the model location.
        val params = createLayoutParams(Rect())
        layoutParams = params
    }

    /**
     * Clearing the animator also clears alphaConfig, so the next applyGeniusModel with an equal
     * alpha config builds a new animator instead of returning early.
     */
    private fun setAnimator(animator: Animator?) {
        this.animator = animator
        if (animator == null) {
            alphaConfig = null
        }
    }

    override fun isInteractive(): Boolean = interactive

    override fun getGeniusTag(): String = "ImageGeniusView_$geniusId"
    override fun log(msg: String) {
        genLog(msg)
    }

    /**
     * Sets visible, and if root is not already the direct parent, calls notifyViewAttached before
     * adding this view back to root.
     */
    override fun onDestroy() {
        visible = true
        if (parent != root) {
            notifyViewAttached()
            root.addView(this)
        }
    }

    /**
     * If a playAnimations set is still running, cancel makes Android call its end listener, which
     * clears the animator and invokes that call's result callback with true.
     */
    fun cancelAnimation() {
        animator?.cancel()
        animator?.removeAllListeners()
        setAnimator(null)
    }

    override fun onPause() {
        notifyViewAttached()
    }

    override fun bindGeniusModel(
        geniusModel: GeniusModel,
        updateReason: String,
        resultCallback: ((Boolean, Any?) -> Unit)?
    ) {
        updateGeniusModel(geniusModel, updateReason, resultCallback)
    }

    /**
     * Here "visible" means attached to any parent; it does not check alpha or the view's
     * visibility.
     */
    override fun isVisible(): Boolean = parent != null

    override fun createLayoutParams(rect: Rect): ViewGroup.LayoutParams =
        genCreateLayoutParams(rect)

    override fun removeFromParent(view: View) {
        genRemoveFromParent(view)
    }

    override fun applyGeniusModel(
        geniusModel: GeniusModel,
        updateReason: String,
        forceRestartAnimation: Boolean,
        resultCallback: ((Boolean, Any?) -> Unit)?
    ) {
        // The cast throws ClassCastException for a model that is not an ImageGeniusModel.
        geniusModel as ImageGeniusModel
        updateByModel(geniusModel, updateReason, forceRestartAnimation, resultCallback)
        // Setting x and y moves the view to those coordinates by changing its translation, and
        // setting z changes translationZ.
        scaleX = geniusModel.location.scaleX
        scaleY = geniusModel.location.scaleY
        x = geniusModel.location.x
        y = geniusModel.location.y
        z = geniusModel.location.zorder
        alpha = geniusModel.location.alpha
        // Resizes the view to the location size by reassigning its existing layout params.
        updateLayoutParams<ViewGroup.LayoutParams> {
            width = geniusModel.location.width
            height = geniusModel.location.height
        }
        updateLayoutParams<ViewGroup.LayoutParams> {
            width = geniusModel.location.width
            height = geniusModel.location.height
        }
        val config = geniusModel.config
        // If the config has another type, or enableShowRes is false, this stops any animation and
        // hides the view before any image is loaded.
        if (config !is ImageGeniusConfig || !config.enableShowRes) {
            cancelAnimation()
            visible = false
            return
        }
        // GECKO loads by id through loadSvgImage, RES_TYPE and ATTR_TYPE parse res as an integer,
        // and URL or any other type throws IllegalArgumentException.
        when (config.resType) {
            ResourceSource3.GECKO -> {
                loadSvgImage(config.res, null, geckoAsyncRun = true)
            }

            ResourceSource3.RES_TYPE -> {
                // A res that does not parse as an integer, for example "abc", gives null and
                // leaves the current image in place.
                val imageId = NumberParsingJvm.parseIntOrNull(config.res)
                if (imageId != null) {
                    setImageResource(imageId)
                }
            }

            ResourceSource3.ATTR_TYPE -> {
                val imageId = NumberParsingJvm.parseIntOrNull(config.res)
                if (imageId != null) {
                    // Treats the number as a theme attribute and turns it into a resource id with
                    // resolveThemeResourceId, using this view's context.
                    val imageRes = imageId.resolveThemeResourceId(context)
                    setImageResource(imageRes)
                }
            }

            // This throws after the location and size are already applied, so the view keeps its
            // new geometry while the image and any animator stay as they were.
            ResourceSource3.URL -> {
                throw IllegalArgumentException("not support url type yet!")
            }

            else -> {
                throw IllegalArgumentException("not support res type yet!")
            }
        }
        // A view that is not interactive shows the image but never keeps an alpha animator
        // running.
        if (!interactive) {
            cancelAnimation()
            return
        }
        val animParams = config.alphaAnimationConfig
        if (animParams != null) {
            val value = animParams.value
            if (value is AlphaAnimationConfig) {
                // Data-class equality compares targetAlpha and startAlpha, so repeated model
                // updates with the same values do not restart the fade.
                if (alphaConfig == value) {
                    genLog("alphaAnimationConfig is the same")
                    return
                }
                cancelAnimation()
                alphaConfig = value
                // A null startAlpha starts from the current alpha, which was just set from
                // location.alpha; for example, location.alpha 0.3 with targetAlpha 1 animates from
                // 0.3 to 1.
                val animator = ObjectAnimator.ofFloat(
                    this,
                    View.ALPHA,
                    *floatArrayOf(
                        value.startAlpha ?: alpha,
                        value.targetAlpha
                    )
                )
                // Delay, duration and interpolator come from the animation params, while
                // repeatCount and repeatMode come from the image config.
                animator.startDelay = animParams.startDelay.toLong()
                animator.duration = animParams.duration.toLong()
                animator.interpolator = animParams.interpolator
                animator.repeatCount = config.repeatCount
                animator.repeatMode = config.repeatMode
                animator.start()
                // The animator is stored after start so that a later cancelAnimation or
                // playAnimations can stop it.
                setAnimator(animator)
                return
            }
        }
        // Reached when there are no animation params or their value is not an
        // AlphaAnimationConfig; any earlier animator is stopped.
        cancelAnimation()
    }

    override fun applyAnimations(
        animList: List<AnimationParams<CopyableSpec>?>,
        geniusModel: GeniusModel?,
        resultCallback: ((Boolean, Any?) -> Unit)?
    ) {
        genStartAnimations(animList, geniusModel, resultCallback)
    }

    override fun addToParent() {
        genAddToParent()
    }

    override fun updateModel(geniusModel: GeniusModel) {
        genUpdateModel(geniusModel)
        visible = false
    }

    /**
     * Skips null entries, entries with a null type, values of the wrong class for SCALE, Z_ORDER
     * or TRANSLATE, and types not listed; the animators that remain run together in one
     * AnimatorSet.
     */
    override fun playAnimations(
        animList: List<AnimationParams<CopyableSpec>?>, geniusModel: GeniusModel?,
        resultCallback: ((Boolean, Any?) -> Unit)?
    ) {
        // Listeners are not removed here, so a set from an earlier call that is still running
        // fires its end listener and reports true to that earlier callback.
        animator?.cancel()
        setAnimator(null)
        val set = AnimatorSet()
        val readyPlayAnimationList = mutableListOf<Animator>()
        animList.forEach {
            if (it == null) return@forEach
            when (it.type ?: return@forEach) {
                AnimationType.ALPHA -> {
                    // In this branch a value that is not an AlphaAnimationConfig throws
                    // ClassCastException rather than being skipped.
                    it.value as AlphaAnimationConfig
                    // Writes the target alpha into the view's own stored model, not the
                    // geniusModel argument, before the fade starts.
                    this.geniusModel?.location?.alpha = it.value.targetAlpha
                    // With startAlpha the keyframes go from the current alpha to startAlpha to
                    // targetAlpha, for example 1 to 0 to 0.8; without it they go from the current
                    // alpha to the target.
                    val alphaAnimator = if (it.value.startAlpha != null) {
                        ObjectAnimator.ofFloat(
                            this,
                            View.ALPHA,
                            alpha,
                            it.value.startAlpha,
                            it.value.targetAlpha
                        )
                    } else {
                        ObjectAnimator.ofFloat(
                            this,
                            View.ALPHA,
                            alpha,
                            it.value.targetAlpha
                        )
                    }
                    alphaAnimator.copyAnimConfigByReflect(it)
                    readyPlayAnimationList.add(alphaAnimator)
                }

                AnimationType.SCALE -> {
                    if (it.value !is FloatRangeValue) return@forEach
                    genLog("ScaleAnimationConfig:${it.value}")
                    val from = it.value.from
                    val to = it.value.to

                    val animatorSet = if (to != null) {
                        ObjectAnimator.ofPropertyValuesHolder(
                            this,
                            PropertyValuesHolder.ofFloat(View.SCALE_X, to.first, from.first),
                            PropertyValuesHolder.ofFloat(View.SCALE_Y, to.second, from.second)
                        )
                    } else {
                        ObjectAnimator.ofPropertyValuesHolder(
                            this,
                            PropertyValuesHolder.ofFloat(View.SCALE_X, from.first),
                            PropertyValuesHolder.ofFloat(View.SCALE_Y, from.second)
                        )
                    }
                    animatorSet.copyAnimConfigByReflect(it)
                    readyPlayAnimationList.add(animatorSet)
                }

                AnimationType.Z_ORDER -> {
                    if (it.value !is FloatValueHolder) return@forEach
                    // A null startValue starts from the current translationZ.
                    val floatAnimator = ObjectAnimator.ofFloat(
                        this,
                        View.TRANSLATION_Z,
                        it.value.startValue ?: translationZ, it.value.value
                    )
                    floatAnimator.copyAnimConfigByReflect(it)
                    readyPlayAnimationList.add(floatAnimator)
                }

                AnimationType.TRANSLATE -> {
                    if (it.value !is TranslateAnimationConfig) return@forEach
                    genLog(
                        "TranslateAnimationConfig " + "cur.x:$x " + "cur.y:$y " + "x:${it.value.targetTranslationX} " + "y:${it.value.targetTranslationY}"
                    )
                    // Explicit starts are used only when both startX and startY are set; if either
                    // is null, both axes animate from the current x and y to the targets.
                    val animator =
                        if (it.value.startX == null || it.value.startY == null) {
                            ObjectAnimator.ofPropertyValuesHolder(
                                this, PropertyValuesHolder.ofFloat(
                                    View.X, it.value.targetTranslationX
                                ), PropertyValuesHolder.ofFloat(View.Y, it.value.targetTranslationY)
                            )
                        } else {
                            ObjectAnimator.ofPropertyValuesHolder(
                                this, PropertyValuesHolder.ofFloat(
                                    View.X, it.value.startX, it.value.targetTranslationX
                                ),
                                PropertyValuesHolder.ofFloat(
                                    View.Y, it.value.startY, it.value.targetTranslationY
                                )
                            )
                        }
                    animator.copyAnimConfigByReflect(it)
                    readyPlayAnimationList.add(animator)
                }

                else -> {}
            }
        }
        // The listener runs on a normal end and also when the set is cancelled; in both cases it
        // clears the animator and reports true.
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The empty block still reassigns layoutParams, which asks for a new layout once
                // the animations stop.
                updateLayoutParams<ViewGroup.LayoutParams> {
                }
                setAnimator(null)
                resultCallback?.invoke(true, null)
            }
        })
        if (readyPlayAnimationList.isNotEmpty()) {
            genLog("readyPlayAnimationList.isNotEmpty()")
            setAnimator(set)
            set.playTogether(readyPlayAnimationList)
            set.start()
        } else {
            genLog("readyPlayAnimationList.isEmpty() update model directly")
            // With nothing to animate, applies the given model at once, with no forced restart and
            // no callback, then reports true.
            geniusModel?.run {
                applyGeniusModel(this, "no animation", false, null)
            }
            resultCallback?.invoke(true, null)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops any running animator when the view leaves its window, then calls clean.
        cancelAnimation()
        clean()
    }

    override fun onDraw(canvas: Canvas) {
        // A RuntimeException thrown while drawing goes to BitmapCrashChecker with this view and is
        // then rethrown unchanged.
        try {
            super.onDraw(canvas)
        } catch (ex: RuntimeException) {
            BitmapCrashChecker.doCheck(ex, this)
            throw ex
        }
    }
}
