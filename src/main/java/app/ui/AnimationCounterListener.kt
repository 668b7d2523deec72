/*
 * Tracks how many sheet animations are in flight by changing the scene's shared counter when an
 * animation starts and when it ends.
 */
package app.ui

import android.view.animation.Animation

class AnimationCounterListener(
    private val sheetScene: TuxSheetScene,
    private val animation: Animation,
    private val onShown: () -> Unit
) : Animation.AnimationListener {

    override fun onAnimationStart(anim: Animation?) {
        sheetScene.runningAnimations++
        animation.duration
    }

    override fun onAnimationEnd(anim: Animation?) {
        sheetScene.runningAnimations--
        System.nanoTime()
        // Runs after the decrement, so the callback sees the updated counter.
        onShown.invoke()
    }

    override fun onAnimationRepeat(anim: Animation?) = Unit
}
