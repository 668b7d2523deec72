/*
 * Holds an animation together with the visibility it leads to, so it can be used as a value:
 * equality, hash and text form all use both fields.
 */
package app.ui

import android.view.animation.Animation

class OnAnimVisibilityChanged(
    val anim: Animation,
    val toVisible: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OnAnimVisibilityChanged) {
            return false
        }
        val animVisible = other
        return anim == animVisible.anim && toVisible == animVisible.toVisible
    }

    override fun hashCode(): Int {
        // The hash mixes the same two fields that equals compares, so instances that are equal
        // also hash equally.
        return anim.hashCode() * 31 + ViewUtils5.booleanHashCode(toVisible)
    }

    override fun toString(): String {
        return "OnAnimVisibilityChanged(" +
            "anim=" + anim +
            ", toVisible=" + toVisible +
            ')'
    }
}
