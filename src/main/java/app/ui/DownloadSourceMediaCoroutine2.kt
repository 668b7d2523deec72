/*
 * Downloads the source video of a forwarded media item, then fetches the share avatar and emits
 * both as one SocialCanvasMediaInfo into the calling flow. The download config depends on a
 * setting flag and on whether the media is a story. An empty download path ends the flow with an
 * exception, and nothing is emitted.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import com.ss.android.ugc.aweme.services.story.forward.ForwardMediaDownloader

private suspend fun FlowCollector<SocialCanvasMediaInfo>.downloadSourceMedia(
    context: Context,
    creativeInfo: CreativeInfo,
    forwardMedia: ForwardMedia,
    forwardDataProvider: CanvasStickerConfig,
    mediaDownloadHelper: MediaDownloadHelper,
) {
    Trace.beginSection("MediaDownloadHelper@6562.downloadSourceMedia\$1")
    MediaDownloadHelper.logInfo("Starting source media download")
    val downloadVideoResult =
        AsyncExecutorEngine.execute(
            DownloadDispatcher(),
            DownloadVideoParams(
                forwardMedia.video,
                if (EnableSourceDownloadFlag.setting.value != 0 && !forwardMedia.isStory)
                    (DownloadTimeoutSeconds.setting.value.toLong() * 1000).let { timeout ->
                        val (directory, fileName) = DownloadConfigFactory.createPaths(forwardMedia.video)
                        // The full path joins directory and file name directly, with no separator
                        // added.
                        ForwardMediaDownloader.DownloadConfig(
                            directory,
                            fileName,
                            "$directory$fileName",
                            true,
                            timeout
                        )
                    }
                else
                    DownloadConfigFactory.createConfig(forwardMedia.video, needRemove = true)
            )
        )
    // The result's own error is rethrown when present; otherwise error() raises an
    // IllegalStateException.
    if (downloadVideoResult.downloadPath.isEmpty()) {
        val inner = downloadVideoResult.error
        if (inner != null) {
            throw inner
        } else {
            error("result path is empty")
        }
    } else {
        val result = SocialCanvasMediaInfo(
            downloadVideoResult.downloadPath,
            mediaDownloadHelper.downloadShareAvatar(
                context,
                creativeInfo,
                forwardMedia,
                forwardDataProvider,
            ),
            2
        )
        // The avatar download finishes before this emit, so collectors receive the video path and
        // avatar together.
        emit(
            result
        )
        Trace.endSection("MediaDownloadHelper@6562.downloadSourceMedia\$1")
        return
    }
}
