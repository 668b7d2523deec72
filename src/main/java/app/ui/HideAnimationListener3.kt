/*
 * Hides the sheet view when its hide animation ends, reports the visibility change, then runs the
 * hidden callback.
 */
package app.ui

import android.view.View
import android.view.animation.Animation

class HideAnimationListener3(
    private val sheetScene: TuxSheetScene,
    private val onHidden: () -> Unit
) : Animation.AnimationListener {
        override fun onAnimationStart(anim: Animation?) = Unit
        override fun onAnimationRepeat(anim: Animation?) = Unit
        override fun onAnimationEnd(anim: Animation?) {
            sheetScene.sheetView?.let { view ->
                val fromVisibility = view.visibility
                view.visibility = View.INVISIBLE
                // Passes the visibility read before the change, so the monitor gets the actual
                // old-to-new transition.
                ViewVisibilityMonitor.onVisibilityChanged(fromVisibility, View.INVISIBLE, view)
            }
            // Runs even when the scene has no sheet view.
            onHidden.invoke()
        }
    }
