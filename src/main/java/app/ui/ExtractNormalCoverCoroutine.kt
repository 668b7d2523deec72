/*
 * Computes a cover size whose shorter side is 256 pixels, waits for the video download, then has a
 * cover fetcher extract a cover from the downloaded file. The story URL comes from the AV service
 * proxy. Everything runs between trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IAVServiceProxy

suspend fun ExtractNormalCoverCoroutine(media: ForwardMedia, deferred: AsyncValue<DownloadVideoResult>): Any? {
    TraceLogger.begin("CommentForwardResolver@871e.prepareForwardResNormalStyle$1\$extractSourceCoverTask$1")
    // Scale so that the shorter side of the source becomes 256
    val min = Math.min(media.video.sourceWidth / 256.0f, media.video.sourceHeight / 256.0f)
    // For a 1920x1080 source, min is min(7.5, 4.21875) = 4.21875, which gives a width of 455
    // (455.1 truncated) and a height of 256.
    val targetWidth = (media.video.sourceWidth / min).toInt()
    val targetHeight = (media.video.sourceHeight / min).toInt()
    val downloadResult = deferred.await()
    val fetcher = VideoCoverFetcher()
    // The fetcher gets the downloaded file path, the media, the target size and the story URL.
    val params = ExtractCoverParams(downloadResult.downloadPath, media, targetWidth, targetHeight,
        ServiceManager.get().getService(IAVServiceProxy::class.java).storyService.getStoryUrl())
    val result = AsyncTask3.run(fetcher, params)
    TraceLogger.end("CommentForwardResolver@871e.prepareForwardResNormalStyle$1\$extractSourceCoverTask$1")
    return result
}
