/*
 * Represents a play-complete event in the ScreenState family, keyed by loop count and the ad view
 * for equality and hashing.
 */
package app.ui

import android.view.View

class OnPlayCompleteEvent(
    val loop: Int,
    val adView: View
) : ScreenState() {
    override fun hashCode(): Int {
        // For example, loop 2 with a view hash of 100 gives 2*31+100 = 162, and Int overflow
        // wraps.
        return loop * 31 + adView.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnPlayCompleteEvent) return false
        if (this.loop != other.loop) return false
        // android.view.View does not override equals, so this check compares views by identity.
        if (this.adView != other.adView) return false
        return true
    }

    override fun toString(): String {
        return "OnPlayComplete(loop=${loop}, adView=${adView})"
    }
}
