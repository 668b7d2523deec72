/*
 * Drives a header component's animating flag and anim state from animator callbacks, moving an
 * optional holder into its start pose and back again.
 */
package app.ui

import android.animation.Animator
import com.ss.android.ugc.aweme.ui.view.PostModeNestHeaderComponent

class AnimStateListener(
    val component: PostModeNestHeaderComponent,
    val holder: ButtonHolder?,
    val startValue: Float,
    val onEnd: ((Boolean) -> Unit)?
) : Animator.AnimatorListener {

    /**
     * Cancel and end both restore the holder to alpha 1 and translation 0 and clear the component
     * state; the only difference is the flag passed to onEnd, false here and true in
     * onAnimationEnd.
     */
    override fun onAnimationCancel(animator: Animator) {
        holder?.let { ViewUtils5.setAlpha(it, 1f) }
        holder?.let { ViewUtils5.setTranslationY(it, 0f) }
        component.animating = false
        component.setAnimState(0)
        onEnd?.invoke(false)
    }
    override fun onAnimationEnd(animator: Animator) {
        holder?.let { ViewUtils5.setAlpha(it, 1f) }
        holder?.let { ViewUtils5.setTranslationY(it, 0f) }
        component.animating = false
        component.setAnimState(0)
        onEnd?.invoke(true)
    }
    override fun onAnimationRepeat(animator: Animator) {}
    /**
     * Sets the holder to translation startValue and alpha 0 as the animation begins, so its first
     * frame starts from that pose.
     */
    override fun onAnimationStart(animator: Animator) {
        component.animating = true
        component.setAnimState(1)
        holder?.let { ViewUtils5.setTranslationY(it, startValue) }
        holder?.let { ViewUtils5.setAlpha(it, 0f) }
    }
}
