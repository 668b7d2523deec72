package app.ui

import android.content.Context
import android.graphics.Bitmap
import com.ss.android.ugc.aweme.base.ImageUrlModel
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 图片加载器，负责将远端图片加载为 Bitmap 并交给上层消费。
 *
 * Image loader responsible for loading remote images into Bitmap and delivering them to the consumer.
 */
internal class BaseImageBitmapLoader(
    private val context: Context,
    private val image: BaseImage?
) {
    /**
     * 从 BaseImage 中提取图片信息，创建 ImageRequest，处理加载结果。
     *
     * Extracts image info from BaseImage, creates an ImageRequest, and handles the loading result.
     */
    suspend fun load(): Bitmap? {
        val traceName = "TakoDataCollectionVideoSpan@e534.loadBitmapFromDeferred\$1\$waitJob\$1\$1"
        TraceLogger.track(traceName)
        val width = TakoConstants.IMAGE_WIDTH
        val height = TakoConstants.IMAGE_HEIGHT
        // A null image gives a null id and a null URL list to the request model.
        val imageId = image?.imageId
        val imageUrls = image?.urlList
        return suspendCancellableCoroutine<Bitmap?> { continuation ->
            val imageRequest = ImageRequestFactory.fromUrlModel(
                ImageUrlModel(imageId, imageUrls)
            ).apply {
                // The qualified this refers to the loader's context, not the request's own context
                // property.
                this.context = this@BaseImageBitmapLoader.context
                overrideWidth = width
                overrideHeight = height
            }
            val baseBitmapDataSubscriber = BitmapDataSubscriber(
                predicate = { bitmap ->
                    if (continuation.isActive) {
                        continuation.resume(bitmap)
                    }
                }
            )
            val loadJob = imageRequest.fetchWithListener(baseBitmapDataSubscriber)
            // Cancelling the coroutine also cancels the fetch, so an abandoned load doesn't keep
            // running.
            continuation.invokeOnCancellation {
                loadJob.cancel()
            }
        }.also {
            TraceLogger.end(traceName)
        }
    }
}
