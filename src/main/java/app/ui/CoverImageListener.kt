/*
 * Handles the result of loading a theme cover into the thumbnail view and decides, from the loaded
 * image's aspect ratio, how the card shows it. Narrow images stay in the thumbnail, cropped to a
 * 3:4 frame with rounded corners, and finish by calling the fallback lambda. Wider ones send the
 * same URL into holder.cover through ImageDisplayHelper with the CoverLoadListener, whose action
 * runs once that load finishes. RetrySetting chooses whether the wide thumbnail is emptied or kept
 * as a blurred image, and the platform version chooses how the blur is made.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.RenderEffect
import android.graphics.Shader
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Build
import android.view.View
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.tiktok.lite.R

class CoverImageListener(
    val imageView: SmartImageView,
    val url: String,
    val holder: AutoCutThemeViewHolder,
    val callback: CoverLoadListener,
    val fallback: (() -> Unit)?
) : BaseImageListener() {

    /**
     * A failure puts drawable c1b into the thumbnail; the cover view and both callbacks are left
     * untouched.
     */
    override fun onFailure(uri: Uri?, controllerView: View?, throwable: Throwable?) {
        holder.thumbnail?.setImageResource(R.drawable.c1b)
    }

    override fun onFinalImageSet(
        uri: Uri?,
        controllerView: View?,
        imageSize: ImageSize?,
        animatable: Animatable?
    ) {
        // A missing size or a zero height leaves the views as they are and calls neither callback,
        // which also keeps the ratio below from dividing by zero.
        imageSize?.let {
            // Example: 1080x1920 gives 0.5625 and takes the narrow branch; 1080x1080 gives 1.0 and
            // takes the wide one; exactly 3:4 counts as narrow.
            if (it.height > 0) {
                // Wide covers are shown blurred behind the regular cover image
                if (it.width.toFloat() / it.height > 0.75f) {
                    // With RetrySetting off, the thumbnail is emptied and any earlier blur
                    // removed, leaving the cover load as the image shown.
                    if (!(RetrySetting.lazyValue.value as Boolean)) {
                        imageView.setImageDrawable(null)
                        imageView.setBackgroundColor(-16777216)
                        // RenderEffect exists only from API 31, hence the version check around
                        // every setRenderEffect call.
                        if (Build.VERSION.SDK_INT >= 31) {
                            imageView.setRenderEffect(null)
                        }

                        ImageDisplayHelper.loadImage(
                            holder.cover,
                            url,
                            -1,
                            -1,
                            Bitmap.Config.ARGB_8888,
                            callback
                        )
                        ViewVisibilityUtils.dismiss(holder.cover)
                    } else {
                        imageView.hierarchy.setActualImageScaleType(HierarchyScaleType.FOCUS_CROP)
                        if (Build.VERSION.SDK_INT >= 31) {
                            // Blur radius 25 in both directions, with edges clamped.
                            imageView.setRenderEffect(
                                RenderEffect.createBlurEffect(
                                    25f,
                                    25f,
                                    Shader.TileMode.CLAMP
                                )
                            )
                        } else {
                            // Below API 31 the blur is applied by a second load of the same URL
                            // through BlurPostProcessor, displayed with BlurredCoverListener.
                            imageView.setImageDrawable(null)
                            val request = ImageLoader.load(url)
                            request.postProcessor = BlurPostProcessor(
                                20,
                                1,
                                0
                            )
                            request.targetView = imageView
                            request.display(
                                BlurredCoverListener(
                                    holder,
                                    0
                                )
                            )
                        }
                        ImageDisplayHelper.loadImage(
                            holder.cover,
                            url,
                            -1,
                            -1,
                            Bitmap.Config.ARGB_8888,
                            callback
                        )
                        ViewVisibilityUtils.dismiss(holder.cover)
                    }
                } else {
                    // A reused view may still carry a blur from a wide cover, so it is removed
                    // before the narrow layout is applied.
                    if (Build.VERSION.SDK_INT >= 31) {
                        imageView.setRenderEffect(null)
                    }
                    imageView.hierarchy.setActualImageScaleType(HierarchyScaleType.CENTER_CROP)
                    imageView.setAspectRatio(0.75f)
                    CornerRadiusUtil.setCornerRadius(imageView, DpConverter.dpToPx(8))
                    holder.cover?.let { cover -> GlobalViewPool.setRemoteImageVisibility(cover, 8) }
                    // The cover is not loaded on this route, so fallback is what runs the
                    // finished-cover step; in the adapter that is holder.onCoverLoaded.
                    fallback?.invoke()
                }
            }
        }
    }
}
