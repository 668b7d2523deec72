/*
 * Performs all of an expand animation's setup when it starts. It runs the start callback, then
 * sizes the view to the adapter's item height and the given width, shows it and hides the other
 * view, then refreshes adapter rows with a payload. The end, cancel and repeat callbacks do
 * nothing.
 */
package app.ui

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import kotlin.jvm.functions.Function0

class ExpandAnimatorListener(
    val startAction: Function0<Unit>,
    val view: View,
    val otherView: View,
    val adapter: ReactionListAdapter2,
    val width: Int
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        startAction.invoke()
        val layoutParams = view.layoutParams as ViewGroup.LayoutParams
        layoutParams.height = adapter.itemHeight
        layoutParams.width = width
        ViewHooks.setLayoutParams(view, layoutParams)
        ViewHooks.setViewVisibility(View.VISIBLE, view)
        ViewHooks.setViewVisibility(View.GONE, otherView)
        (0..adapter.pendingPositions.size - 1).forEach {
            adapter.notifyItemChanged(it, SharedInstanceHolder)
        }
    }

    override fun onAnimationEnd(animator: Animator) {}

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}
}
