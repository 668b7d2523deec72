/*
 * Preloads a mix studio sticker image and suspends until the decode subscriber resumes it. A null
 * image returns null with nothing fetched; otherwise the first URL is requested through the image
 * pipeline, resized to a square preview when the preload optimization setting equals 1, and the
 * decoded-image source is subscribed with a MixStudioPreloadTask holding the start time, size,
 * continuation and URL. Unit is returned once the continuation resumes.
 */
package app.ui

import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.im.common.model.StickerImage
import com.ss.android.ugc.aweme.socialavatar.mixstudio.datasource.MixStudioStatusRepoImpl
import kotlinx.coroutines.suspendCancellableCoroutine

class MixStudioStickerPreloadTask(
    private val image: StickerImage?,
    private val impl: MixStudioStatusRepoImpl
) {
    suspend fun invokeSuspend(): Unit? {
        TraceLogger.begin("MixStudioStatusRepoImpl@50f0.getStickerByID\$2\$1\$deferred\$1\$1")
        if (image == null) {
            TraceLogger.end("MixStudioStatusRepoImpl@50f0.getStickerByID\$2\$1\$deferred\$1\$1")
            return null
        }
        
        val startTime = System.currentTimeMillis()
        // A null urlList leaves url null.
        val url = image.urlList?.let { ListProtector.get(it, 0) }
        val previewSize = MixStudioHelper.previewSize()
        val request = ImageRequestBuilder5.fromUri(UriProtector.parse(url))
        
        val imageRequest = if (SettingsManager.getInstance().getIntValue(31744, 0, "mix_studio_preload_optimization", false) == 1) {
            request.resizeOptions = ResizeOptions(previewSize, previewSize)
            request.build()
        } else {
            request.build()
        }
        
        val fetchDecodedImage = DraweeControllerFactory.instance().fetchDecodedImage(imageRequest, null)
        
        suspendCancellableCoroutine<Unit> { cont ->
            val preloadTask = MixStudioPreloadTask(startTime, previewSize, cont, impl, url)
            fetchDecodedImage.subscribe(preloadTask, ImageExecutor.instance)
        }
        TraceLogger.end("MixStudioStatusRepoImpl@50f0.getStickerByID\$2\$1\$deferred\$1\$1")
        return Unit
    }
}
