/*
 * After 15 seconds, hides loading, shows the cover if one exists, and releases the video.
 */
package app.ui

import kotlinx.coroutines.delay

suspend fun GuideVideoView.scheduleLoadTimeout() {
    // 延迟 15 秒
    delay(15_000)
    showLoading(false)
    val cover = coverView
    if (cover != null) {
        SafeUtils.setVisibility(cover, 0)
    }
    video?.release()
}
