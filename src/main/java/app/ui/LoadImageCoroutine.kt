/*
 * Displays a null model in the assem's image view, loads image info for the URL list, then shows
 * the URLs in that view as RGB_565 with no fade, choosing crop or fit from the image's aspect
 * ratio.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.search.pages.result.common.searchlemon8photo.core.ui.assem.Lemon8ImageAssem

suspend fun Lemon8ImageAssem.loadImage(list: List<String>) {
    TraceSection.begin("Lemon8ImageAssem@e58b.loadImage\$1")
    val image: ImageUrlList? = null
    ImageRequestFactory.fromModel(image)
        .run
        {
            this.targetView = this@loadImage.imageView
            ViewUtils.display(this)
        }

    // Suspends until loadImageInfo resumes on CoroutineContext3.dispatcher; the result is null
    // when the assem has no context.
    val imageInfo = CoroutineLauncher4.withContext(CoroutineContext3.dispatcher) { loadImageInfo(list) }

    ImageRequestFactory.fromUrls(
        ImageUrlList(list)
    ).run {
        bitmapConfig = Bitmap.Config.RGB_565
        // tall images fill the view, others are fitted
        scaleType = if (imageInfo != null && imageInfo.height != 0 && imageInfo.width.toFloat() / imageInfo.height.toFloat() <= 0.75f)
        {
            ScaleType.CENTER_CROP
        } else {
            ScaleType.FIT_CENTER
        }
        targetView = this@loadImage.imageView
        fadeDuration = 0
        listener = ImageLoadCallback(this@loadImage)
        submit(this@loadImage.imageCallback)
    }.also { TraceSection.end("Lemon8ImageAssem@e58b.loadImage\$1") }
}
