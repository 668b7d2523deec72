/*
 * Downloads a celebration's rendered video to a fixed local path and returns that path, or "" when
 * the video or its URL is missing. Before any download it records the video on the in-memory entry
 * for the celebration type. It also saves the video as JSON in a per-user store, so the record
 * remains even if the download later fails. An existing non-empty file is returned at once, and
 * otherwise the coroutine waits for the downloader's callback.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import com.ss.android.ugc.aweme.creative.model.forward.ForwardVideo
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IAVServiceProxy
import com.ss.android.ugc.aweme.services.story.forward.ForwardMediaDownloader
import com.ss.android.ugc.aweme.story.celebration.CelebrationRenderedVideo
import java.util.Collections
import kotlin.coroutines.suspendCoroutine

internal class DownloadRenderVideoCoroutine(
    private val celebrationType: Int,
    private val video: CelebrationRenderedVideo?
) {
    suspend fun run(): String {
        val videoUrl = video?.getVideoUrl()
        if (video == null || videoUrl.isNullOrEmpty()) {
            ToolsLog.logError(LogTag.TAG, "CeleMaterialRepo, downloadRenderVideo failed: invalid renderVideo")
            return ""
        }

        // The entry is looked up by celebrationType, and the video is attached to it before the
        // file is checked or fetched.
        val entry = CelebrationMediaStore.getEntry(celebrationType)
        entry.renderedVideo = video
        // The store is chosen by the current user id, and the key is the celebration type as a
        // string, so each user keeps one rendered video per type.
        val keva = CelebrationMaterialKeva.getRenderVideoRepo((ServiceLocator14.getUserService() as AccountService).getCurUserId())
        if (video == null) {
            keva.erase(entry.celebrationType.toString())
        } else {
            keva.storeString(entry.celebrationType.toString(), GsonHelper2.toJson(video))
        }
        ToolsLog.logMessage(LogTag.TAG, "CeleMaterialKeva, storeRenderVideoInfo for celebrationType: " + entry.celebrationType + ", videoId: " + video.getVideoId())

        // This is the same path renderVideoPath gives CelebrationMaterialRepo, so a file
        // downloaded earlier is found here and reused.
        val filePath = CelebrationMaterialRepo.renderVideoPath(celebrationType, video.getVideoId())
        val fileObj = LocalFile(filePath)
        if (fileObj.exists() && fileObj.length() > 0L) {
            ToolsLog.logMessage(LogTag.TAG, "CeleMaterialRepo, downloadRenderVideo: file already exists, videoId=${video.getVideoId()}")
            return filePath
        }

        // The full path is split into a directory and a file name because the download config
        // takes them separately, and a missing parent becomes "".
        val directory = fileObj.parent ?: ""
        val fileName = fileObj.name
        val downloadConfig = ForwardMediaDownloader.DownloadConfig(directory, fileName, filePath, true, -1L)

        return suspendCoroutine { continuation ->
            val urlList = video.getVideoUrl()?.let { Collections.singletonList(it) } ?: emptyList()
            val forwardVideo = ForwardVideo(urlList)
            // The ForwardMedia only carries the single-URL video to the downloader, and its local
            // fields repeat the values in the config.
            val forwardMedia = ForwardMedia(
                sourceId = video.getVideoId(),
                video = forwardVideo,
                localDir = downloadConfig.cacheDir,
                localFile = downloadConfig.fileName,
                localPath = downloadConfig.filePath
            )
            val mediaData = forwardMedia
            // RenderVideoDownloadCallback resumes the continuation, and the String it resumes with
            // becomes the return value of run.
            ServiceManager.get()
                .getService(IAVServiceProxy::class.java)
                .storyService
                .videoDownloader
                .download(
                    mediaData.video,
                    downloadConfig,
                    null,
                    true,
                    RenderVideoDownloadCallback(video, continuation)
                )
        }
    }
}
