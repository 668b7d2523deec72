package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * The switches of the photo posts' graphic detail page (entering it from a video, its engagement
 * counts, the post mode). No setting turns the page on here, so its switches stay off and the
 * feed keeps its usual engagement counts.
 */
object FeatureFlagHolder12 {
    @JvmField
    val instance: FeatureFlagHolder12 = this

    @JvmField
    val flag: FeatureFlagHolder12 = this

    @JvmStatic
    fun isEnabled(): Boolean = false

    @JvmStatic
    fun isGraphicDetailEnabled(): Boolean = isEnabled()

    fun enterGraphicDetailEnabled(): Boolean = isEnabled()

    fun showEngagementCount(): Boolean = !isEnabled()

    fun isPostModeEnabled(aweme: Aweme?): Boolean = aweme != null && isEnabled()
}
