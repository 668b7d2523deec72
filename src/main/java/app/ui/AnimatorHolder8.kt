/*
 * Holds one animator set and one placeholder object that is created on its first read.
 */
package app.ui

import android.animation.AnimatorSet

class AnimatorHolder {
    val animator = AnimatorSet()
    val deferred by lazy { Any() }
}
