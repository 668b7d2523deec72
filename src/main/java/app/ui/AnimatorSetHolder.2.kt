/*
 * Keeps a settable AnimatorSet and a second one built lazily on first read, without locking.
 */
package app.ui

import android.animation.AnimatorSet

class AnimatorSetHolder {
    var animatorSet: AnimatorSet? = null

    private val animatorLazy = lazy(LazyThreadSafetyMode.NONE) { AnimatorSet() }
    
    val animator: AnimatorSet by animatorLazy
}
