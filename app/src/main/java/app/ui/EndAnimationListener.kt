/*
 * Applies GONE visibility to the view when its animation ends, then invokes the supplied callback;
 * start and repeat events do nothing.
 */
package app.ui

import android.view.View
import android.view.animation.Animation

class EndAnimationListener(
    val view: View,
    private val endAction: () -> Unit
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        view applyVisibility View.GONE
        endAction.invoke()
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
