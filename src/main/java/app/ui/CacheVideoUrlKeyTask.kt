/*
 * Decides, for one aweme id, whether an existing offline item satisfies the request or whether
 * video caching should start or continue. A stored offline item is offered to the optional
 * callback first, and a true result ends the run. Otherwise, when no cache task is current and the
 * download state is neither user-paused nor uninitialized, the task may end an earlier session,
 * start downloading and prefetch the given URL. In any other state it pauses downloading.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class CacheVideoUrlKeyTask(
    private val awemeId: String,
    private val resumeReason: ResumeReason,
    private val videoUrl: String?,
    private val callback: ThreeArgCallback<Int, Aweme, CacheVideoContext, Boolean>?,
    private val index: Int
) {
    suspend fun run() {
        try {
            val trackItem = OfflineModeRepository.getOfflineAwemeList(awemeId)
            if (trackItem != null && callback != null) {
                val find = callback.invoke(index, trackItem, OfflineModeCacheVideoManager.cacheContext)
                // A true callback result means the stored item covered this request, so
                // downloading and prefetching are skipped.
                if (find) return
            }
            if (OfflineModeCacheVideoManager.currentTask() == null &&
                OfflineModeSettings.downloadState() !== DownloadState.USER_PAUSE &&
                OfflineModeSettings.downloadState() !== DownloadState.UNINITIALIZED
            ) {
                // On a system resume before anything has started, a stored end reason of -1 (the
                // default when none is saved) makes the previous session end with
                // PauseReason.OTHERS.
                if (!OfflineModeCacheVideoManager.hasStarted &&
                    resumeReason === ResumeReason.SYSTEM_RESUME &&
                    OfflineModeSettings.prefs().getInt(
                            "keva_end_reason",
                            -1
                        ) == -1
                ) {
                    // Set before ending the session, so later runs skip this branch.
                    OfflineModeCacheVideoManager.hasStarted = true
                    OfflineModeCacheVideoManager.endCacheWithReason(PauseReason.OTHERS.value)
                }
                // A new download starts only while HAS_DOWNLOAD_START is unset and the count is
                // below the limit, e.g. 3 of 5 starts, 5 of 5 does not.
                if (!OfflineModeSettings.prefs().getBoolean("HAS_DOWNLOAD_START", false) &&
                    OfflineModeSettings.currentCount() < OfflineModeSettings.maxCount()
                ) {
                    OfflineModeCacheVideoManager.hasStarted = true
                    OfflineModeCacheVideoManager.startDownload(resumeReason)
                    OfflineModeSettings.setDownloadState(DownloadState.DOWNLOADING)
                }
                // Prefetching runs whether or not a download was started above, as long as the URL
                // is non-empty.
                if (!videoUrl.isNullOrEmpty()) {
                    val request = PrefetchRequest.fromUri(videoUrl)
                    val imagePipeline = ImagePipelineHolder.get()
                    imagePipeline.prefetch(request, null)
                }
            } else {
                OfflineModeCacheVideoManager.logger.info(
                    "downloadState: " + OfflineModeSettings.downloadState() + "  pause download and return"
                )
                OfflineModeCacheVideoManager.pauseDownload(false)
            }
        } catch (e: Exception) {
            // Any exception is logged and not rethrown, so callers see the run finish normally.
            OfflineModeCacheVideoManager.logger.error("" + e)
        }
    }
}
