/*
 * Runs after layout and, depending on kind, treats host as one of two countdown scenes. It passes
 * the scene, the anchor view and this listener to the scene's withState call, then slides the
 * animated view up into place. The two scene handlers differ only in host type and the number
 * given to the state callback.
 */
package app.ui

import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewTreeObserver
import kotlin.jvm.internal.AwS243S0300000_32

/** After layout, slides [animatedView] up from below; [kind] selects which countdown scene [host] is. */
open class LayoutListener6(
    @JvmField var host: Any?,
    @JvmField var animatedView: Any?,
    @JvmField var anchorView: Any?,
    @JvmField val kind: Int
) : ViewTreeObserver.OnGlobalLayoutListener {

    private fun onScene3Layout() {
        val scene = host as CountdownScene3
        scene.withState(scene.viewModel, AwS243S0300000_32(scene, anchorView as View, this, 3))
        val view = animatedView as View
        // Layout is done, so measuredHeight is known: a 300 px view moves from translationY 300 to
        // 0 over 490 ms.
        val animator = ObjectAnimator.ofFloat(view, "translationY", view.measuredHeight.toFloat(), 0.0f)
        animator.interpolator = PanelInterpolator()
        animator.duration = 490L
        ViewUtils5.startAnimator(animator)
    }

    private fun onScene2Layout() {
        val scene = host as CountdownScene2
        scene.withState(scene.viewModel, AwS243S0300000_32(scene, anchorView as View, this, 4))
        val view = animatedView as View
        val animator = ObjectAnimator.ofFloat(view, "translationY", view.measuredHeight.toFloat(), 0.0f)
        animator.interpolator = PanelInterpolator()
        animator.duration = 490L
        ViewUtils5.startAnimator(animator)
    }

    final override fun onGlobalLayout() {
        when (kind) {
            0 -> onScene3Layout()
            1 -> onScene2Layout()
            else -> return
        }
    }
}
