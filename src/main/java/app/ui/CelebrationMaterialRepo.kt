/*
 * Downloads celebration material, as either a video or a photo-mode resource, to the local paths
 * stored on each ForwardMedia. Each callback-based downloader service is wrapped in
 * suspendCoroutine, so callers wait on an ordinary suspend call. A download counts as successful
 * only when the path it yields points to a non-empty file. downloadMedia returns early when either
 * local path field is empty or the file is already there, and countDownloaded runs it over a list
 * and counts the successes.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IAVServiceProxy
import com.ss.android.ugc.aweme.services.story.forward.ForwardMediaDownloader
import kotlin.coroutines.suspendCoroutine

object CelebrationMaterialRepo {

    /**
     * Returns false for null or "" and for any Throwable raised while checking the file, so an
     * unreadable path counts as not downloaded.
     */
    fun hasNonEmptyFile(filePath: String?): Boolean {
        if (filePath.isNullOrEmpty()) return false
        return try {
            val file = LocalFile(filePath)
            // A zero-length file counts as missing, so an empty file left at the path is not
            // reported as a success.
            file.exists() && file.length() > 0
        } catch (e: Throwable) {
            false
        }
    }

    fun renderVideoPath(celebrationType: Int, videoId: String): String {
        // The directory key holds both the type and the id: type 3 with id "abc" gives directory
        // key "render_video_3_abc" and file "render_video_abc.mp4" inside it.
        val celebrationDir = CelebrationPathHelper.getCelebrationDir("render_video_${celebrationType}_$videoId")
        return "${celebrationDir.absolutePath}${java.io.File.separator}render_video_$videoId.mp4"
    }

    fun onDownloadSuccess(media: ForwardMedia) {
        ToolsLog.logMessage(LogTag.TAG, "CeleMaterialRepo, onDownloadSuccess: aid = ${media.getSourceId()}")
    }

    /**
     * Downloads run one after another, because each downloadMedia call suspends until its callback
     * resumes it. An empty list returns 0.
     */
    suspend fun countDownloaded(celebrationType: Int, mediaList: List<ForwardMedia>): Int {
        var count = 0
        for (media in mediaList) count += if (downloadMedia(celebrationType, media)) 1 else 0
        return count
    }


    suspend fun downloadMedia(celebrationType: Int, media: ForwardMedia): Boolean {
        // Media that canvasForwardable accepts goes to the photo-mode downloader, and everything
        // else is treated as video.
        val isVideoMedia = !canvasForwardable(media)
        val downloadConfig = ForwardMediaDownloader.DownloadConfig(
            media.localDir,
            media.localFile,
            media.localPath,
            true,
            -1
        )
        if (media.localDir.isEmpty() || media.localFile.isEmpty()) {
            ToolsLog.logMessage(LogTag.TAG, "CeleMaterialRepo, [download return]: file path is empty")
            return false
        }
        // An existing file returns true without calling any downloader, but onDownloadSuccess
        // still runs so the log matches a fresh download.
        if (FileUtils4.exists(media.localPath)) {
            ToolsLog.logMessage(LogTag.TAG, "CeleMaterialRepo, [download return] material has been downloaded")
            onDownloadSuccess(media)
            return true
        }

        if (isVideoMedia) {
            // Suspends until VideoDownloadCallback resumes the continuation, and the path it
            // resumes with is then checked on disk.
            val filePath = suspendCoroutine { continuation ->
                ServiceManager.get().getService(IAVServiceProxy::class.java).storyService.videoDownloader.download(
                    media.video,
                    downloadConfig,
                    null,
                    true,
                    VideoDownloadCallback(celebrationType, media, continuation)
                )
            }
            return hasNonEmptyFile(filePath)
        } else {
            val filePathList = suspendCoroutine { continuation ->
                val configList: List<ForwardMediaDownloader.DownloadConfig> = listOf(downloadConfig)
                ServiceManager.get().getService(IAVServiceProxy::class.java).storyService.photoModeDownloader.downloadPhotoModeResource(
                    media,
                    configList,
                    true,
                    PhotoModeDownloadCallback2(celebrationType, media, continuation)
                )
            }
            // The list of photo-mode paths is reduced to one path by setCoverUrls2, and only that
            // path is checked for a non-empty file.
            return hasNonEmptyFile(filePathList.setCoverUrls2())
        }
    }
}
