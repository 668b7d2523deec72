/*
 * Collects the offline video list and cache figures at launch, sends them in one launch-check
 * report, then sets up caching. Later steps depend on the list being passed to the manager and the
 * cache status being cleared first. Any exception skips the remaining steps, but a detail entry
 * still records its timestamp.
 */
package app.ui

import kotlin.math.ceil

/**
 * Boot-time offline mode setup: refreshes the offline video list, reports the launch state
 * and resumes caching unless downloading was paused by the user or never initialized.
 * */
class OfflineModeBootTask(
    private val launchSource: Int,
    private val isFromDetail: Boolean
) {
    suspend fun run() {
        try {
            OfflineModeManager.logger.info("[UpdateExp] in bootTask(), isFromDetail $isFromDetail")
            val expiredList = OfflineModeRepository.getOfflineVideoFlow()
            OfflineModeManager.logger.info("expiredListSize: ${expiredList.size}")
            // The loaded list is handed to the manager before the cache status is cleared and the
            // counts are read.
            OfflineModeManager.onAwemesSaved(expiredList)
            OfflineModeCacheVideoManager.clearCacheStatus()
            val watchedCount = OfflineModeRepository.getOfflineItemCount()
            OfflineModeManager.logger.info("watchedCount: $watchedCount")
            val maxCount = OfflineModeSettings.maxCount()
            val currentCount = OfflineModeSettings.currentCount()
            val currentVideoSize = OfflineModeManager.currentCount.value
            // The size limit is rounded up before reporting, e.g. 1.2 becomes 2.
            val cacheSizeLimit = ceil(OfflineModeSettings.cacheSizeLimit()).toLong()
            OfflineModeReporter.report(
                "offline_video_launch_check",
                launch_source = launchSource,
                current_video_size = currentVideoSize,
                current_size = currentCount,
                cache_size_limit = cacheSizeLimit,
                cache_video_limit = maxCount,
                offline_video_size = expiredList.size,
                watched_count = watchedCount
            )
            // The same two states that block this resume also make the per-video cache task pause
            // downloading.
            if (OfflineModeSettings.downloadState() !== DownloadState.USER_PAUSE &&
                OfflineModeSettings.downloadState() !== DownloadState.UNINITIALIZED
            ) {
                OfflineModeManager.triggerDownload(ResumeReason.SYSTEM_RESUME)
            }
            OfflineModeManager.initCachePool()
            // Entries from the detail screen skip the update attempt.
            if (!isFromDetail) {
                OfflineModeManager.tryTriggerUpdate()
            }
        } catch (e: Exception) {
            // Only a fixed message is logged, without the exception.
            OfflineModeManager.logger.error("OfflineModeManager initTask failed ")
        } finally {
            // Placed in finally, so entries from the detail screen record their timestamp even
            // when setup throws.
            if (isFromDetail) {
                OfflineModeManager.recordLastEnterTimestamp()
            }
        }
    }
}
