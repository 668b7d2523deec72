/*
 * Adapts a nullable SMBCourseVideo to MusicPeelVideoItem, answering most getters from the video's
 * fields, with zero, false or empty fallbacks when a value is null. markWatched and reset write
 * isEdited and overallReviewLabel back into the video, and isPlayable and getOverallReviewLabel
 * then read them. The Aweme is parsed lazily from a JSON string and cached.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.api.SMBCourseVideo
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.statusSafety
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.utils.GsonProvider

class CourseVideoItem(
    var video: SMBCourseVideo?
) : MusicPeelVideoItem {

    /**
     * Filled by getAweme; null means either not yet parsed or the last parse produced nothing.
     */
    var cachedAweme: Aweme? = null

    override fun markWatched() {
        video?.isEdited = true
    }

    override fun getProgress(isWatched: Boolean): Long {
        return video?.videoId ?: 0L
    }

    override fun getPosition(): Int = VideoItemHelper.computeHash(this)

    override fun getTitle(): String? = null

    override fun getDescription(): String = ""

    override fun getCreateTime(): Long {
        return video?.videoDuration ?: 0
    }

    override fun getWidth(): Int {
        return (video?.cover?.auditStatus ?: 0)
    }

    override fun getHeight(): Int {
        return (video?.audioReviewResult ?: 0)
    }

    override fun getLikeCount(): Int {
        return (video?.title?.auditStatus ?: 0)
    }

    override fun getPlayedCount(): Int {
        return (video?.videoReviewStatus ?: 0)
    }

    override fun isSameItem(other: MusicPeelVideoItem): Boolean {
        return VideoItemHelper.isSameItem(this, other)
    }

    override fun isPreloaded(): Boolean {
        return video?.needConfirmAudio ?: false
    }

    override fun isLooping(): Boolean {
        // Only an explicit false visibility gives true; a null video or flag gives false.
        return !(video?.isVisibleToViewers ?: true)
    }

    override fun getCoverUrl(): String = video?.title?.content ?: ""

    override fun getPlayerConfig(): CoverImage {
        return CoverImage(urlString = video?.cover?.content)
    }

    /**
     * With a null video the safe call yields null, so this returns the string "null".
     */
    override fun getItemId(): String = video?.itemId.toString()

    override fun getBitrate(): Int {
        return (video?.audioReviewStatus ?: 0)
    }

    override fun getOverallReviewLabel(): Int = video?.overallReviewLabel ?: 0
    override fun reset() {
        video?.overallReviewLabel = 2
    }

    override fun getStatus(): CourseUploadStatus {
        // Publish status 1 and 2 map to the two upload-success states; null or any other value
        // gives UNKNOWN.
        return when (video?.publishStatus) {
            1 -> CourseUploadStatus.UPLOAD_SUCCESS_PUBLISHED_TO_COURSE
            2 -> CourseUploadStatus.UPLOAD_SUCCESS_NOT_PUBLISHED_TO_COURSE
            else -> CourseUploadStatus.UNKNOWN
        }
    }

    override fun setStatus(status: CourseUploadStatus) {
    }

    override fun getAweme(): Aweme? {
        // A null result is not remembered, so parsing is retried on each call until it yields an
        // Aweme.
        if (cachedAweme == null) {
            val gson = pluggableSpi(GsonProvider::class.java)?.gson
            val awemeStr = video?.awemeStructStr
            // Without a Gson instance from the service lookup, nothing is parsed and the cache
            // stays null.
            cachedAweme = if (gson != null) {
                GsonProtectorUtils.fromJson(gson, awemeStr, Aweme::class.java)
            } else {
                null
            }

            // Tag the parsed video with the aweme's id as its source
            cachedAweme?.video?.sourceId = cachedAweme?.aid ?: ""
        }
        return cachedAweme
    }

    override fun isPlayable(): Boolean = video?.isEdited ?: false

    override fun isMute(): Boolean {
        // Calling getAweme here may trigger the JSON parse on first use.
        return getAweme()?.statusSafety?.videoMuteInfo?.isMute ?: false
    }
}
