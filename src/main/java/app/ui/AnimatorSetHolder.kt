/*
 * Holds two nullable animator sets for in and out transitions, plus two sets that are created on
 * first access without synchronization.
 */
package app.ui

import android.animation.AnimatorSet

internal class AnimatorSetHolder {
    var inAnimatorSet: AnimatorSet? = null
    var outAnimatorSet: AnimatorSet? = null

    val inAnimatorSetLazy by lazy(LazyThreadSafetyMode.NONE) {
        AnimatorSet()
    }

    val outAnimatorSetLazy by lazy(LazyThreadSafetyMode.NONE) {
        AnimatorSet()
    }
}
