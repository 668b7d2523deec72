/*
 * View state that may carry a one-shot landscape snapshot bitmap and a one-shot post. Both default
 * to null, so either one can be sent alone.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.feed.model.Aweme

class LandscapeSnapShotState(
    val landscapeSnapShotBitmap: OneShot<Bitmap?>? = null,
    val aweme: OneShot<Aweme?>? = null,
) : ViewState {
    override fun toString(): String = "LandscapeSnapShotState(landscapeSnapShotBitmap=$landscapeSnapShotBitmap, aweme=$aweme)"

    /**
     * Each null field adds 0, so a state with both fields null hashes to 0 (0, then 31*0 + 0).
     */
    override fun hashCode(): Int {
        var result = landscapeSnapShotBitmap?.hashCode() ?: 0
        result = 31 * result + (aweme?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LandscapeSnapShotState) return false
        if (landscapeSnapShotBitmap != other.landscapeSnapShotBitmap) return false
        if (aweme != other.aweme) return false
        return true
    }
}
