/*
 * Builds a ValueAnimator from the given factory and attaches the update listener once, next to a
 * running flag that this class itself never changes.
 */
package app.ui

import android.animation.ValueAnimator

class AnimatorHolder2(
    factory: () -> ValueAnimator,
    listener: ValueAnimator.AnimatorUpdateListener,
) {
    val animator: ValueAnimator

    var running = false

    init {
        animator = factory()
        animator.addUpdateListener(listener)
    }
}
