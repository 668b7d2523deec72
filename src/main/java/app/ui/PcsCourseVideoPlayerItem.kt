/*
 * Pairs a course video with its fetch status and lazily parses its aweme struct string.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.api.SMBCourseVideo
import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * SMBCourseVideo.awemeStructStr => 获取Aweme结构体
 */
data class PcsCourseVideoPlayerItem(
    val id: Long, // 视频id
    val video: SMBCourseVideo?,
    val status: VideoFetchStatus,
) {
    private var cachedAweme: Aweme? = null

    fun aweme(): Aweme? {
        val localCachedAweme = video?.awemeStructStr

        // Only a non-null parse result stays cached, so a null result is computed again on each
        // later call.
        return cachedAweme ?: let {
            cachedAweme = if (localCachedAweme != null) {
                AwemeUtils.fromStructStr(localCachedAweme)
            } else {
                null
            }

            cachedAweme
        }
    }

    fun isAvailable(): Boolean {
        // Requires both AVAILABLE status and a parsed aweme, so this call may trigger the first
        // parse.
        return status == VideoFetchStatus.AVAILABLE && aweme() != null
    }
}
