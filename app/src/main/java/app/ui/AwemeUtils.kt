package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * A video's ids and kind as the feed, story and report code read them. Its callers' other
 * helpers (captions, photo mode, share packages ...) read fields that the build's [Aweme] does
 * not hold yet.
 */
object AwemeUtils {
    /** The video's id, or null without a video. */
    @JvmStatic
    fun getAid(aweme: Aweme?): String? = aweme?.aid

    /** The author's user id, or null without a video or an author. */
    @JvmStatic
    fun getAuthorUid(aweme: Aweme?): String? = aweme?.author?.uid

    /** Whether the video is a story. */
    @JvmStatic
    fun isStory(aweme: Aweme?): Boolean = aweme != null && aweme.getIsTikTokStory()

    @JvmStatic
    fun isStoryAweme(aweme: Aweme?): Boolean = isStory(aweme)
}
