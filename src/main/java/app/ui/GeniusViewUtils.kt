/*
 * Stateless helpers shared by GeniusView implementations, which must also be Android Views. They
 * attach a view to its root, turn a Rect of margins into layout params for the root's layout type,
 * copy timing onto an ObjectAnimator, and route model and animation updates. Model changes call
 * setGeniusModel and then applyGeniusAnimated: bindGeniusModel passes "init" and true, and
 * updateGeniusModel passes the caller's source and false. startAnimations calls onDestroy before
 * playing or applying anything.
 */
package app.ui

import android.animation.ObjectAnimator
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout

object GeniusViewUtils {
    private const val TAG = "GeniusView"

    fun <T : GeniusModel> addToParent(geniusView: GeniusView<T>) {
        if (geniusView !is View) {
            throw IllegalArgumentException("geniusId:${geniusView.geniusId} geniusView's impl isn't support please check!")
        }
        // Already a child of its root, so it returns early; adding it again would make
        // ViewGroup.addView throw because the child already has a parent.
        if ((geniusView as View).parent == geniusView.root) {
            return
        }
        // A different parent must be detached first for the same reason. If that parent is not a
        // ViewGroup, no detach happens.
        if (geniusView.parent != null) {
            LogUtils.log(
                TAG,
                "addToParent parent is not null, geniusId:${geniusView.geniusId}"
            )
            if (geniusView.parent is ViewGroup) {
                ViewHelper.detachFromParent(geniusView, geniusView.parent as ViewGroup)
            }
        }
        LogUtils.log(TAG, "addToParent parent geniusId:${geniusView.geniusId}")
        val view = geniusView as View
        geniusView.root.addView(view)
    }

    /**
     * The Rect supplies four margins, not bounds: left to start, top to top, right to end and
     * bottom to bottom, with the size always WRAP_CONTENT. For example, Rect(10, 20, 0, 0) offsets
     * the view 10 px from the start and 20 px from the top. Any other root type throws
     * IllegalArgumentException.
     */
    fun <T : GeniusModel> createLayoutParams(geniusView: GeniusView<T>, rect: Rect): ViewGroup.LayoutParams {
        val rootView = geniusView.root
        return when (rootView) {
            is FrameLayout -> {
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    marginStart = rect.left
                    topMargin = rect.top
                    marginEnd = rect.right
                    bottomMargin = rect.bottom
                }
            }
            is LinearLayout -> {
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    marginStart = rect.left
                    topMargin = rect.top
                    marginEnd = rect.right
                    bottomMargin = rect.bottom
                }
            }
            is ConstraintLayout -> {
                ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Without these parent constraints, ConstraintLayout would have nothing to
                    // measure the margins from.
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    marginStart = rect.left
                    topMargin = rect.top
                    marginEnd = rect.right
                    bottomMargin = rect.bottom
                }
            }
            is RelativeLayout -> {
                RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // These rules anchor the view to the parent's top-start corner so the margins
                    // are offsets from that corner.
                    addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    addRule(RelativeLayout.ALIGN_PARENT_START)
                    marginStart = rect.left
                    topMargin = rect.top
                    marginEnd = rect.right
                    bottomMargin = rect.bottom
                }
            }
            else -> {
                throw IllegalArgumentException("rootView's type isn't support yet!")
            }
        }
    }

    /**
     * Only configures timing; it does not start the animator.
     */
    fun applyAnimationParams(animator: ObjectAnimator, params: AnimationParams<*>) {
        animator.startDelay = params.startDelay
        animator.duration = params.duration
        animator.interpolator = params.interpolator
    }

    fun <T : GeniusModel> bindGeniusModel(
        geniusView: GeniusView<T>,
        model: T
    ) {
        geniusView.setGeniusModel(model)
        geniusView.applyGeniusAnimated(model,"init",true,null)
    }

    fun <T : GeniusModel> logDebug(geniusView: GeniusView<T>, message: String) {
        // Logs only when logging is not disabled.
        if (!DebugFlags.isLogDisabled()) {
            LogUtils.log(geniusView.geniusTag, message)
        }
    }

    fun <T : GeniusModel> updateGeniusModel(
        geniusView: GeniusView<T>,
        newGeniusModel: T,
        source: String,
        listener: ((Boolean, String?) -> Unit)?
    ) {
        geniusView.setGeniusModel(newGeniusModel)
        geniusView.log(
            "updateGeniusMode geniusModel:$newGeniusModel source:$source"
        )
        geniusView.applyGeniusAnimated(newGeniusModel,source,false,listener)
    }

    fun <T : GeniusModel> notifyViewAttached(
        geniusView: GeniusView<T>) {
        if (geniusView is View) {
            geniusView.onViewAttached(geniusView)
        }
    }

    fun <T : GeniusModel> removeFromParent(geniusView: GeniusView<T>, view: View) {
        (view.parent as? ViewGroup)?.let { parent ->
            val indexOfChild = parent.indexOfChild(view)
            geniusView.log(
                "removeFromParent indexOfChild:$indexOfChild parent:${view.parent}"
            )
            // indexOfChild returns -1 when the view is not found, so removal happens only for a
            // real child. A view with no ViewGroup parent is left untouched.
            if (indexOfChild in 0 until parent.childCount) {
                ViewHelper.removeChildView(view, parent)
            }
        }
    }

    fun <T : GeniusModel> startAnimations(
        geniusView: GeniusView<T>,
        animations: List<AnimationParams<out CopyableSpec>>,
        geniusModel: T?,
        listener: ((Boolean, String?) -> Unit)?
    ) {
        // At least one of animations or model is required; passing neither throws.
        if (animations.isEmpty() && geniusModel == null) {
            throw IllegalArgumentException("animations and model must one be not null!")
        }
        // Runs before either branch, including the non-interactive early return.
        geniusView.onDestroy()
        if (animations.isNotEmpty()) {
            // A non-interactive view skips playback but still reports success, with the reason
            // "disable animation".
            if (!geniusView.isInteractive()) {
                listener?.invoke(true,"disable animation")
                return
            }
            geniusView.playAnimations(animations,geniusModel,listener)
        } else if (geniusModel != null) {
            geniusView.applyGenius(geniusModel,"not animation",listener)
        }
    }

    fun <T : GeniusModel> updateByModel(
        geniusView: GeniusView<T>,
        model: T,
        source: String,
        onlyInit: Boolean,
        listener: ((Boolean, String?) -> Unit)?
    ) {
        // Logs the request and reports success at once with a null message; onlyInit and source
        // appear only in the log.
        geniusView.log(
            "updateByGeniusModel onlyInit:$onlyInit source:$source zorder:${model.getLocation().zorder} geniusModel:$model"
        )
        listener?.invoke(true,null)
    }
}
