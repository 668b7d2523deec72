/*
 * Slides a template view in and out and tracks the result in a state string that gates each call.
 * playExitAnimation runs its animation only after a successful enter has set the state to "enter",
 * so calls are expected in enter-then-exit order. The exit path moves the view by the slide
 * distance plus its bottom margin. When the caller asks for it, the exit path also fires the
 * constructor's exitCallback.
 */
package app.ui

import Y.EnterEndListener
import Y.EnterStartListener
import Y.ExitEndListener
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams

abstract class FcpAnimatedContainerView<T : FcpTemplateModel<*>>(
    context: Context,
    templateName: String,
    templateType: String,
    templateId: String,
    container: ViewGroup,
    anchorView: View,
    builder: FcpComponentBuilder,
    val exitCallback: (() -> Unit)?
) : FcpTemplateComponent<T>(context, templateName, templateType, templateId, container, anchorView, builder) {

    /**
     * Holds "" before any enter, "enter" once an enter has begun and "exit" once an exit has
     * begun.
     */
    var animState: String = ""

    fun playEnterAnimation(
        view: ViewGroup?,
        slideDistance: Float,
        siblingToFadeOut: ViewGroup?,
        withAnim: Boolean,
        onComplete: () -> Unit
    ) {
        // A repeated enter is a no-op that still reports completion right away.
        if (animState == "enter") { onComplete(); return }
        // Both branches set the state the same way; they differ only in the listener attached to
        // the slide animator.
        if (EnterAnimSettings.isEnabled()) {
            animState = "enter"
            if (!withAnim) {
                // The view is made visible and fully opaque.
                view?.let { it.setVisibility(View.VISIBLE); it.setAlpha(1f) }
                onComplete()
                return
            }
            // A null view returns here without calling onComplete, although animState is already
            // "enter".
            ViewAnimatorUtils.createSlideAnimator(view ?: return, slideDistance)
                .apply { addListener(EnterEndListener(onComplete, 20)) }
                .start()
        } else {
            animState = "enter"
            if (!withAnim) {
                view?.let { it.setVisibility(View.VISIBLE); it.setAlpha(1f) }
                onComplete()
                return
            }
            // This branch also passes siblingToFadeOut and the view to its listener.
            ViewAnimatorUtils.createSlideAnimator(view ?: return, slideDistance)
                ?.apply { addListener(EnterStartListener(siblingToFadeOut, onComplete, view, 4)) }
                ?.start()
        }
    }

    fun playExitAnimation(
        view: ViewGroup?,
        slideDistance: Float,
        withAnim: Boolean,
        onExit: (() -> Unit)?,
        notifyCallback: Boolean
    ) {
        // Exiting without a prior enter only calls onExit and leaves the state unchanged.
        if (animState != "enter") { onExit?.invoke(); return }
        animState = "exit"
        if (withAnim) {
            view?.let { target ->
                val offset = slideDistance + ((target.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
                ValueAnimator.ofFloat(0f, offset).setDuration(200L).apply {
                    interpolator = ViewAnimatorUtils.INTERPOLATOR
                    // The starting translation and top margin are captured before the animation
                    // starts, so both listeners work from the same base.
                    val startY = target.getTranslationY()
                    val startTop = (target.layoutParams as? MarginLayoutParams)?.topMargin ?: 0
                    addUpdateListener(TranslationUpdateListener(startY, startTop, target))
                    addListener(TranslationAnimatorListener(startY, startTop, target))
                    // This listener receives onExit, notifyCallback and this view.
                    addListener(ExitEndListener(onExit, notifyCallback, this@FcpAnimatedContainerView, 1))
                    start()
                }
            }
        } else {
            // Without animation, onExit runs first and exitCallback runs only when notifyCallback
            // is true.
            onExit?.invoke()
            if (notifyCallback) exitCallback?.invoke()
        }
    }
}
