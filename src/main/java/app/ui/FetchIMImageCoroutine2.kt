/*
 * Flow step that picks the first usable cover image of a forwarded IM video, resolves it to a
 * local path through the helper, and emits it. It throws when no candidate remains.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<SocialCanvasMediaInfo>.fetchIMImage(helper: MediaDownloadHelper, media: ForwardMedia, info: CreativeInfo) {
        TraceLogger.begin("MediaDownloadHelper@6562.fetchIMImage\$1")
        helper.log("Starting IM image fetch")

        val sourceCoverList: List<String> = media.video.sourceCoverList
        val localUrlList: MutableList<String> = ArrayList<String>()
        for (url in sourceCoverList) {
            // Remote and content URIs are skipped unless they point to an existing local file
            if ((MediaServiceProxy.pathUtils.isRemote(url) || MediaServiceProxy.pathUtils.isContentUri(url)) && !MediaServiceProxy.pathUtils.isLocalFile(url)) continue
            localUrlList.add(url)
        }

        // Only the first kept entry is used; for example, a cover list of [remote, local file]
        // yields the local file. A first entry that is an empty string is treated the same as a
        // missing one.
        val firstLocalUrl = localUrlList.firstOrNull()
        if (firstLocalUrl.isNullOrEmpty()) {
            throw IllegalStateException("image path is empty")
        } else {
            val mediaInfo = SocialCanvasMediaInfo(helper.resolveLocalPath(firstLocalUrl, info, media))
            emit(mediaInfo)
        }

        TraceLogger.end("MediaDownloadHelper@6562.fetchIMImage\$1")
    }
