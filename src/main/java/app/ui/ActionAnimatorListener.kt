/*
 * Runs a follow-up when an animation ends. With fadeIn set, the action goes to the view's scale
 * animation. Otherwise the action runs directly.
 */
package app.ui

import android.animation.Animator
import kotlin.jvm.internal.AwS557S0100000_30

class ActionAnimatorListener(
  val view: TimeRemainView,
  val action: Function0<Unit>?,
  val fadeIn: Boolean
) : Animator.AnimatorListener {
  override fun onAnimationCancel(animation: Animator) {}

  override fun onAnimationEnd(animation: Animator) {
    if (fadeIn) {
      val runnable = AwS557S0100000_30(
        action,
        43
      )
      view.playScaleAnimation(runnable, false)
    } else {
      val callback = action
      // A null action makes a fade-out end do nothing.
      if (callback != null) {
        callback.invoke()
        return
      }
    }
  }

  override fun onAnimationRepeat(animation: Animator) {}

  override fun onAnimationStart(animation: Animator) {}
}
