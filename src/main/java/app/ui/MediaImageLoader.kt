/*
 * Binds media resources to image views. loadInto gives a view a new drawee controller whose main
 * and low-resolution requests both decode the resource's path URI as RGB_565, then picks the scale
 * type from a canvas check. loadThumbnail scales the target size, shows a placeholder, signals the
 * callback and starts a thumbnail load whose Disposable is returned to the caller.
 */
package app.ui

import android.graphics.Bitmap
import android.net.Uri
import android.util.Size
import com.bytedance.lighten.loader.SmartImageView
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder
import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS287S0300000_7

object MediaImageLoader {

    const val DEFAULT_FLAGS = 0

    fun loadInto(drawable: SmartImageView, resource: SocMediaResource) {
        val listener = SimpleImageLoadListener()
        val controllerBuilder = DraweeControllerFactory.newControllerBuilder()
        val fromUri: Uri = UriUtils6.toUri(resource.tiktokMediaPath)
        val requestBuilder = ImageRequestBuilder5.fromUri(fromUri)
        // RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888, halving memory at the cost
        // of alpha.
        requestBuilder.decodeOptions = DecodeOptions(ImageDecodeOptionsBuilder().apply {
            setBitmapConfig(Bitmap.Config.RGB_565)
        })
        requestBuilder.decodeListener = ImageDecodeListener()
        controllerBuilder.imageRequest = requestBuilder.build()
        // The low-res request uses the same URI and options but has no decode listener.
        val lowResRequestBuilder = ImageRequestBuilder5.fromUri(fromUri)
        lowResRequestBuilder.decodeOptions = DecodeOptions(ImageDecodeOptionsBuilder().apply {
            setBitmapConfig(Bitmap.Config.RGB_565)
        })
        controllerBuilder.lowResImageRequest = lowResRequestBuilder.build()
        // The view's current controller is handed to the builder so it can be reused or replaced.
        controllerBuilder.oldController = drawable.controller
        controllerBuilder.controllerListener = listener
        drawable.controller = controllerBuilder.build()
        drawable.setActualImageScaleType(
            if (CanvasResourceChecker.isEligibleForCanvas(resource)) {
                ImageScaleType.FIT_CENTER
            } else {
                ImageScaleType.CENTER_CROP
            }
        )
    }

    fun loadThumbnail(
        imageView: ThumbnailImageView,
        resource: SocMediaResource,
        size: Size,
        callback: ThumbnailCallback
    ): Disposable {
        val context = imageView.context
        // When the setting is on, sizes are multiplied by the density scale and truncated: 100x50
        // at scale 2.0 becomes 200x100.
        val sz = if (ThumbnailScaleSetting.isEnabled()) {
            Size((size.width * DensityProvider.getScale()).toInt(), (size.height * DensityProvider.getScale()).toInt())
        } else {
            size
        }
        // The placeholder is only set when the drawable resolves to non-null.
        DrawableUtils3.getDrawable(context, R.drawable.ak1)?.also { imageView.setImageDrawable(it) }
        callback.onPrepare()
        return ImageLoader.loadImage(imageView, resource.tiktokMediaModel, sz, AwS287S0300000_7(resource, imageView, callback, 6))
    }
}
