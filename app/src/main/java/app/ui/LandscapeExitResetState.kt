/*
 * View state carrying two optional OneShot wrappers, one for an Aweme and one for a Video;
 * equality and hashing defer to the wrappers' own equals and hashCode.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.Video

class LandscapeExitResetState(
        val landscapeExitCurAweme: OneShot<Aweme?>? = null,
        val resetVideo: OneShot<Video?>? = null
) : ViewState {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LandscapeExitResetState) return false

        if (landscapeExitCurAweme != other.landscapeExitCurAweme) return false
        if (resetVideo != other.resetVideo) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes to 0, so the default instance, with both fields null, gives 31 * 0 +
        // 0 = 0.
        var result = landscapeExitCurAweme?.hashCode() ?: 0
        result = 31 * result + (resetVideo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LandscapeExitResetState(landscapeExitCurAweme=$landscapeExitCurAweme, resetVideo=$resetVideo)"
    }
}
