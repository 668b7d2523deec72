/*
 * Wraps a FrameLayout as a VideoWrapperBase whose identity is that layout alone: two wrappers are
 * equal, and hash alike, exactly when their frameLayout values are equal.
 */
package app.ui

import android.widget.FrameLayout

class AwemeVideoWrapper(frameLayout: FrameLayout) :
    VideoWrapperBase(){
    val frameLayout: FrameLayout = frameLayout;

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AwemeVideoWrapper) return false

        if (frameLayout != other.frameLayout) return false

        return true
    }

    override fun hashCode(): Int {
        return frameLayout.hashCode()
    }

    override fun toString(): String {
        return "AwemeVideoView(frameLayout=$frameLayout)"
    }

}
