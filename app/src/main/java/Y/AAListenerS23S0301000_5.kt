/*
 * Restores a view once an animation stops: it resets alpha to 1, writes the saved bottom margin
 * into the layout params, reapplies them and invokes the callback as a no-argument function. kind
 * picks the trigger: 0 runs this only on cancel, 1 only on end, and any other value does nothing.
 */
package Y

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import app.ui.ViewUtils
import kotlin.jvm.internal.AwS538S0100000_11

class AAListenerS23S0301000_5(var view: View?, var params: ViewGroup.MarginLayoutParams?, var bottomMargin: Int, var callback: AwS538S0100000_11?, val kind: Int) : Animator.AnimatorListener {
    override fun onAnimationCancel(animator: Animator) {
      when (this.kind) {
        0 -> {
          ViewUtils.setAlpha(view, 1.0f)
          params?.bottomMargin = bottomMargin
          ViewUtils.setLayoutParams(view, params)
          (callback as Function0<*>?)?.invoke()
        }
      }
    }

    override fun onAnimationEnd(animator: Animator) {
      when (this.kind) {
        1 -> {
          ViewUtils.setAlpha(view, 1.0f)
          params?.bottomMargin = bottomMargin
          ViewUtils.setLayoutParams(view, params)
          (callback as Function0<*>?)?.invoke()
        }
      }
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }
}
