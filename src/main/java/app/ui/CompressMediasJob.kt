/*
 * Splits a media list into images and videos, compresses both groups concurrently in this
 * coroutine scope, then reports one combined result to the listener. Images go one at a time
 * through sendMedia, while videos go in a single compressVideos call.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.service.TemplateMediaServiceImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

private suspend fun CoroutineScope.compressMediasJob(
    mediaList: List<CompressMediaData>,
    callback: CompressListener?,
    startTime: Long,
    thiz: TemplateMediaServiceImpl,
    context: Context,
    workSpacePath: String
) {
    val imgList =
        mediaList.filter {
            !it.isVideoType
        }
    val videoList =
        mediaList.filter {
            it.isVideoType
        }

    val compressImgTask = async {
        ToolsLog.debug("TemplateMediaService#compressImages: imgList = ${imgList.joinToString { it.srcPath }}")
        val imageStartTime = System.currentTimeMillis()
        imgList.forEach {
            // With mirroring enabled, an image whose source and destination path match is skipped.
            if (ConfigCenter.isMirrorEnabled && it.srcPath == it.dstPath) return@forEach
            thiz.sendMedia(context, it.srcPath, it.dstPath, MediaType2.IMAGE, CompressProgressCallback())
        }
        // The image task reports true whatever sendMedia did, so only the later file check can
        // fail images.
        return@async Pair(true, System.currentTimeMillis() - imageStartTime)
    }

    val compressVideoTask = async {
        return@async thiz.compressVideos(context, videoList, workSpacePath)
    }

    // Both tasks start before either await, so image and video work overlap.
    val (compressImgResult, compressImgTime) = compressImgTask.await()
    val (compressVideoResult, compressVideoTime) = compressVideoTask.await()
    ToolsLog.debug(
        "TemplateMediaService:#compressMedias: compressImgResult = " +
                "$compressImgResult, compressVideoResult = $compressVideoResult, compressedMedias = " +
                mediaList.joinToString { it.dstPath }
    )
    // An empty media list passes, since all is true on no items, provided compressVideos also
    // reports true.
    if (compressImgResult && compressVideoResult && mediaList.all { it.dstPath.isNotEmptyFile() }) {
        ToolsLog.debug("TemplateMediaService#compressMedias succeed")
        callback?.onSuccess(mediaList)
    } else {
        ToolsLog.debug("TemplateMediaService#compressMedias fail")
        callback?.onFailure()
    }
}
