/*
 * Runs follow-up work on a deep-think panel when an animation starts, ends or is cancelled, with
 * stableIndex choosing between two modes. Mode 0 closes a layout transition and collapses the
 * panel at the end. Mode 1 opens a transition at start and expands the panel at the end. In both
 * modes the container's height goes back to wrap-content, and select mode is turned off at the end
 * and on cancel. The public overrides only forward to private methods, so all the logic sits in
 * those methods.
 */
package Y

import android.animation.Animator
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.ViewUtils2
import app.ui.ViewUtils5
import com.ss.android.ugc.aweme.tako.botpage.components.deepthink.TakoDeepThinkAssem
import com.ss.android.ugc.aweme.tako.ui.TakoChatUIAbility

/**
 * The arguments are stored as Any?, so each callback casts them back. A null layout makes the
 * non-null casts in onAnimationEnd throw.
 */
open class AAListenerS267S0200000_19(layout: FrameLayout?, assem: TakoDeepThinkAssem?, i: Int) : Animator.AnimatorListener {
    @JvmField
    val stableIndex: Int = i

    @JvmField
    var container: Any? = layout

    @JvmField
    var assem: Any? = assem

    /**
     * A cancel only turns off select mode, leaving the container height and expand state as they
     * were. Both modes do the same thing here.
     */
    private fun privateOnAnimationCancel(animator: Animator) {
        when (stableIndex) {
            0 -> {
                val takoDeepThinkAssem = assem as TakoDeepThinkAssem
                // The view model is read as nullable, so a missing ability skips the call instead
                // of failing.
                val takoChatUIAbility = takoDeepThinkAssem.lazyViewModel.value as TakoChatUIAbility?
                takoChatUIAbility?.setSelectMode(false)
            }
            1 -> {
                val takoDeepThinkAssem2 = assem as TakoDeepThinkAssem
                val takoChatUIAbility2 = takoDeepThinkAssem2.lazyViewModel.value as TakoChatUIAbility?
                takoChatUIAbility2?.setSelectMode(false)
            }
        }
    }

    private fun privateOnAnimationEnd(animator: Animator) {
        when (stableIndex) {
            0 -> {
                // Mode 0 ends the transition before changing the height, so the resize is not
                // picked up as part of it.
                ViewUtils2.endTransition(container as FrameLayout?)
                val frameLayout = container as FrameLayout
                val layoutParams = frameLayout.layoutParams as ViewGroup.LayoutParams
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the container sizes to its content
                // again.
                layoutParams.height = -2
                frameLayout.requestLayout()
                ViewUtils5.applyLayoutParams(frameLayout, layoutParams)
                (assem as TakoDeepThinkAssem).toggleExpand(false)
                val takoChatUIAbility = (assem as TakoDeepThinkAssem).lazyViewModel.value as TakoChatUIAbility?
                takoChatUIAbility?.setSelectMode(false)
            }
            1 -> {
                val frameLayout2 = container as FrameLayout
                val layoutParams2 = frameLayout2.layoutParams as ViewGroup.LayoutParams
                layoutParams2.height = -2
                frameLayout2.requestLayout()
                ViewUtils5.applyLayoutParams(frameLayout2, layoutParams2)
                (assem as TakoDeepThinkAssem).toggleExpand(true)
                val takoChatUIAbility2 = (assem as TakoDeepThinkAssem).lazyViewModel.value as TakoChatUIAbility?
                takoChatUIAbility2?.setSelectMode(false)
            }
        }
    }

    private fun privateOnAnimationRepeat(animator: Animator) {
    }

    /**
     * Only mode 1 opens a transition here. Mode 0 closes one in onAnimationEnd without opening it
     * in this listener.
     */
    private fun privateOnAnimationStart(animator: Animator) {
        if (stableIndex != 1) {
            return
        }
        ViewUtils2.beginTransition(container as FrameLayout?)
    }

    /**
     * The overrides are final, so subclasses cannot change the dispatch to the private methods.
     */
    final override fun onAnimationCancel(animator: Animator) {
        privateOnAnimationCancel(animator)
    }

    final override fun onAnimationEnd(animator: Animator) {
        privateOnAnimationEnd(animator)
    }

    final override fun onAnimationRepeat(animator: Animator) {
        privateOnAnimationRepeat(animator)
    }

    final override fun onAnimationStart(animator: Animator) {
        privateOnAnimationStart(animator)
    }
}
