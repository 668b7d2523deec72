/*
 * Finds the main color of a photo, darkens it, and uses it as the view's background. It also
 * stores the color on the image model as darkMainColor. The holder first picks the image model to
 * load. Then, on the IO dispatcher, the bitmap is prefetched and its dominant color is computed
 * and darkened toward black. The color is applied after withContext returns, on the caller's
 * context. If any step gives no color (no context, no bitmap or no dominant color), both the model
 * and the view fall back to Color.BLACK.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import com.bytedance.fly_main_color.FlyMainColor
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import kotlinx.coroutines.withContext
import kotlin.coroutines.suspendCoroutine

/**
 * 照片背景颜色应用器
 *
 * PhotosItemViewHolder 的主颜色背景处理逻辑
 */
class PhotoBackgroundColorApplier(
    private val holder: PhotoModeImageViewHolder,
    private val imageModel: PhotoModeImageUrlModel,
    private val sourceTag: String,
    private val view: View
) {

    /**
     * 应用主颜色背景
     */
    suspend fun applyMainColorBackground() {
        TraceSection.beginSection("PhotosItemViewHolder@c326.applyMainColorBackground\$1")

        val scaledImageModel = holder.getTargetImageModel(
            imageModel,
            holder.aweme?.isAdTraffic() ?: false,
            holder.feedContext,
            sourceTag
        )
        // Without a model or URL list, nothing is loaded and neither the background nor
        // darkMainColor is changed. The trace section is closed here because begin and end calls
        // must stay paired.
        if (scaledImageModel == null || scaledImageModel.urlList == null) {
            TraceSection.endSection("PhotosItemViewHolder@c326.applyMainColorBackground\$1")
            return
        }

        // withContext suspends the caller until the block's result is ready. The also block then
        // runs back on the caller's context, so the view is only touched outside the IO
        // dispatcher.
        val darkColor = withContext(CoroutineDispatchers.ioDispatcher) {
            TraceSection.beginSection("PhotosItemViewHolder@c326.applyMainColorBackground\$1\$darkPrimaryMainColor\$1")
            val requestListener = holder.getScaleType(scaledImageModel, imageModel.aspectFillThreshold, holder.getViewSize())
            // A missing context leaves bitmap null, which leads to the black fallback below.
            val context = view.context ?: null
            val bitmap = context?.let { ctx ->
                suspendCoroutine<Bitmap?> { continuation ->
                    val callback = BitmapResumeCallback(continuation, 3)
                    val imageRequestBuilder =
                        ImageRequestFactory.newBuilder(ImageUrlModel2(scaledImageModel.urlList))
                    val imageRequestBuilder2 =
                        imageRequestBuilder.apply {
                            // RGB_565 stores 2 bytes per pixel instead of the 4 that ARGB_8888
                            // uses, which halves bitmap memory. It has no alpha channel, and an
                            // alpha channel is not needed for picking a color.
                            bitmapConfig = Bitmap.Config.RGB_565
                            this.requestListener = requestListener
                            this.context = ctx
                        }
                    imageRequestBuilder2.prefetchWithListener(callback)
                }
            }
            val darkPrimaryMainColor = if (bitmap == null) {
                null
            } else {
                val directPrimaryColorBuilder = FlyMainColor.LIZ.LIZ(
                    BitmapSource3(
                        bitmap,
                        null
                    )
                ).apply {
                    setChromaWeight(0.0f)
                    setBlendParams(0.0f, 0.4f, 0.0f, 1.0f, 0.0f)
                }
                val dominantColor = directPrimaryColorBuilder.getDominantColor()
                // A null dominant color gives null, so the black fallback is used. Otherwise the
                // color is darkened against Color.BLACK using the application context.
                if (dominantColor == null) null else ColorUtils.darkenColor(
                    AppContextHolder.instance.getContext(),
                    dominantColor,
                    Color.BLACK
                )
            }
            TraceSection.endSection("PhotosItemViewHolder@c326.applyMainColorBackground\$1\$darkPrimaryMainColor\$1")
            darkPrimaryMainColor
        }.also { darkColor ->
            if (darkColor != null) {
                // darkMainColor is written together with the background, so later readers of the
                // model see the color that is shown.
                imageModel.darkMainColor = darkColor
                view.setBackgroundColor(darkColor)
            } else {
                imageModel.darkMainColor = Color.BLACK
                view.setBackgroundColor(Color.BLACK)
            }
        }

        TraceSection.endSection("PhotosItemViewHolder@c326.applyMainColorBackground\$1")
    }
}
