/*
 * Resolves one template music, applying it at once when a local file already exists and otherwise
 * suspending on a download. When the service returns a music model with a non-empty file path and
 * the feature gate is on, the model gets the camera's start and end times, is applied and
 * reported, and the function returns. In all other cases it suspends until
 * TemplateMusicLoadCallback resumes the continuation with the final pair.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import kotlin.coroutines.suspendCoroutine

/** Resolves the template music, requesting it from the music service when no local file is available. */
suspend fun downloadMusicTask(
    dispatcherHolder: AlbumPanelInfoHost,
    targetMusicId: String,
    shortVideoContext: ShortVideoContext?,
    bundle: android.content.Intent,
    extra: android.content.Intent
): Pair<Boolean, List<MusicDownloadInfo?>> {
    // Used only for the duration reported on the fast path.
    val startTime = SystemClock.elapsedRealtime()
    var result: MusicDownloadInfo? = null

    val activity = dispatcherHolder.activityRef.get()
    if (activity != null) {
        val service = TemplateMusicServiceHolder.getMusicService()
        result = service?.requestMusicInfo(targetMusicId, activity)
    }
    // True only if both the music model and a non-empty file path came back.
    val fileExist = result?.music != null && EmptyStringChecker.isNotEmpty(result?.musicFile)
    Logger.info(LogScene.DEFAULT, "CutOptimizedVideoChosenHandler#downloadMusicTask: targetMusicId = $targetMusicId, musicFileExist = $fileExist")

    // When the gate is off, a file that already exists is still downloaded again through the slow
    // path.
    if (fileExist && TabFeatureGate.isEnabled()) {
        if (shortVideoContext != null) {
            // Copies the camera's trim range so the applied music matches the current recording
            // segment.
            result?.music?.musicBeginTime = shortVideoContext.cameraComponentModel.mMusicStart
            result?.music?.musicEndTime = shortVideoContext.cameraComponentModel.musicEndTime
        }
        result?.music?.let { dispatcherHolder.applyTemplateMusic(shortVideoContext, extra, result?.musicFile ?: "", it) }
        // Reports success with the elapsed milliseconds since startTime, for example 120 when the
        // lookup took 120 ms.
        dispatcherHolder.reportMusicResult(bundle, true, SystemClock.elapsedRealtime() - startTime, "", 0)
        return Pair(true, listOf(result))
    }

    // 需要下载音乐
    val requestActivity = dispatcherHolder.activityRef.get()
    // The coroutine stays suspended until the callback resumes it; if the callback never does,
    // this call never returns.
    return suspendCoroutine { callback ->
        Logger.debug(LogScene.DEFAULT, "CutOptimizedVideoChosenHandler", "Template_Consume requestMusic start")
        // Separate start time, so the callback measures only the download.
        val requestStartTime = SystemClock.elapsedRealtime()
        val loader = MusicServiceHolder2.INSTANCE.getMusicService()
        loader.requestMusic(targetMusicId, TemplateMusicLoadCallback(
            targetMusicId,
            dispatcherHolder,
            bundle,
            requestStartTime,
            callback,
            shortVideoContext,
            requestActivity,
            extra
        ))
    }
}
