/*
 * Flow step for photo-mode posts. It selects the shared image by index, resolves it to a local
 * path, downloads the share avatar, and emits both together in one SocialCanvasMediaInfo.
 */
package app.ui

import android.content.Context
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<SocialCanvasMediaInfo>.fetchPhotomodeImage(helper: MediaDownloadHelper, context: Context, info: CreativeInfo, media: ForwardMedia, config: CanvasStickerConfig) {
        TraceLogger.begin("MediaDownloadHelper@6562.fetchPhotomodeImage\$1")
        helper.log("Starting photomode image fetch")

        // A missing index or -1 falls back to the first image
        val index = config.videoShareInfoStruct?.photomodeIndex?.takeIf { it != -1 } ?: 0
        // Takes the first URL of the no-watermark display image at that index. A null anywhere
        // along the chain gives a null path, which the check below rejects.
        val path = media.photoModeImageInfo?.imageList?.let { list ->
            ListProtector.get(list, index)?.displayImageNoWatermark?.urlList?.let { ListProtector.get(it, 0) }
        }

        if (path.isNullOrEmpty()) {
            throw IllegalStateException("image path is empty")
        }
        // The image path is resolved before the avatar download, so an image failure throws before
        // any avatar work starts.
        val mediaPath = helper.resolveLocalPath(path, info, media)
        val avatarPath = helper.downloadShareAvatar(context, info, media, config)
        emit(SocialCanvasMediaInfo(mediaPath, avatarPath))

        TraceLogger.end("MediaDownloadHelper@6562.fetchPhotomodeImage\$1")
    }
