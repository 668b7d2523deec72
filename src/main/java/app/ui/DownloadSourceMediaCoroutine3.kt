/*
 * Flow step that turns a forwarded DM video into a local source path and emits it once as a
 * SocialCanvasMediaInfo.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import com.ss.android.ugc.aweme.services.story.forward.ForwardMediaDownloader
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<SocialCanvasMediaInfo>.downloadSourceMediaFromDM(helper: MediaDownloadHelper, config: ForwardMediaDownloader.DownloadConfig?, media: ForwardMedia) {
        TraceLogger.begin("MediaDownloadHelper@6562.downloadSourceMediaFromDM\$1")
        helper.log("Starting DM media download")

        // Without a caller config, a story-mode config is built from the video. Any exception from
        // the resolver propagates, and then nothing is emitted.
        val videoSourcePath = MediaSourceResolver().resolveSource(
            urlList = media.video.playAddressList,
            downloadConfig = config ?: DownloadConfigFactory.create(media.video, isStory = true),
            forwardVideo = media.video
        )
        emit(SocialCanvasMediaInfo(videoSourcePath))

        TraceLogger.end("MediaDownloadHelper@6562.downloadSourceMediaFromDM\$1")
    }
