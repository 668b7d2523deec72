/*
 * Handles two unrelated jobs, chosen by stableIndex, with target holding a different type in each.
 * In mode 1, cancel, end and repeat all untrack a view held weakly. In mode 0, start prepares a
 * View to be shown: zero width, visible state, transparent.
 */
package Y

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import app.ui.ViewAttachTracker
import app.ui.ViewUtils5
import java.lang.ref.WeakReference

open class AAListenerS298S0100000_1(target: Any?, i: Int) : Animator.AnimatorListener {
    @JvmField
    val stableIndex: Int = i

    /**
     * Mode 1 needs a WeakReference here and mode 0 a View. Any other type makes the casts throw.
     */
    @JvmField
    var target: Any? = target

    final override fun onAnimationCancel(animator: Animator) {
        if (stableIndex != 1) {
            return
        }
        // get() gives null once the view has been collected, and that null is passed to untrack as
        // is.
        ViewAttachTracker.untrack((target as WeakReference<*>).get())
    }

    final override fun onAnimationEnd(animator: Animator) {
        if (stableIndex != 1) {
            return
        }
        ViewAttachTracker.untrack((target as WeakReference<*>).get())
    }

    final override fun onAnimationRepeat(animator: Animator) {
        // Repeat untracks too, so a repeating animation calls untrack on every cycle.
        if (stableIndex != 1) {
            return
        }
        ViewAttachTracker.untrack((target as WeakReference<*>).get())
    }

    final override fun onAnimationStart(animator: Animator) {
        if (stableIndex == 0) {
            val view = target as View
            val layoutParams = view.layoutParams as ViewGroup.LayoutParams
            // Width is set to 0 before the view becomes visible and transparent.
            layoutParams.width = 0
            ViewUtils5.applyLayoutParams(view, layoutParams)
            ViewUtils5.setVisibility(0, target as View)
            ViewUtils5.setAlpha(target as View, 0.0f)
        }
    }
}
