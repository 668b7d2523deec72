/*
 * Loads a promotion sticker's image as a bitmap by suspending until the image loader's subscriber
 * delivers it, then sizes it in buildSticker. A target height is chosen from the constructor
 * flags, the sticker's own height and its scaling limit. The bitmap's width and the sticker's left
 * retract are then scaled by the same height ratio, and everything is packed into a StickerBitmap.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionSticker
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class CouponStickerBuilder(
    private val sticker: PromotionSticker,
    private val fallbackSize: Int,
    private val useFallbackSize: Boolean,
    private val requestedWidth: Int?
) {
    /**
     * 加载图片并构建优惠券贴图数据。
     */
    suspend fun build(): StickerBitmap? {
        val traceName = "StickerUtils@7d5e.fillCouponStickerView\$1\$1\$1"
        TraceLogger.track(traceName)
        val url = sticker.image.toThumbFirstImageUrlModel()
        // Suspends until the subscriber callback fires and resumes only while the continuation is
        // still active, so a late or repeated callback cannot resume it a second time.
        val bitmap = suspendCancellableCoroutine<Bitmap?> { cancellableContinuation ->
            ImageLoader11.load(url).preloadAsyncWithListener(
                BitmapDataSubscriber(
                    predicate = { bitmap ->
                        if (cancellableContinuation.isActive) {
                            cancellableContinuation.resume(bitmap)
                        }
                    }
                )
            )
        }
        val stickerBitmap = if (bitmap != null) {
            buildSticker(bitmap)
        } else {
            null
        }
        TraceLogger.end(traceName)
        return stickerBitmap
    }

    /**
     * 根据构造参数决定目标高度，并结合图片尺寸输出最终贴图参数。
     */
    private fun buildSticker(bitmap: Bitmap): StickerBitmap {
        val targetHeight = sticker.height ?: fallbackSize
        // The first matching case wins: useFallbackSize forces fallbackSize, while a missing or
        // non-positive requestedWidth or a sticker type other than 1 takes the sticker height or
        // else fallbackSize; for type 1 with a maxScalingWidth, a width up to the limit in px
        // shrinks the height proportionally, e.g. width 150, height 20 and a 300 px limit give 10.
        val resolvedHeight: Number = when {
            useFallbackSize -> fallbackSize
            requestedWidth == null || requestedWidth <= 0 -> targetHeight
            sticker.stickerImageType == 1 -> {
                val maxScalingWidth = sticker.maxScalingWidth
                if (maxScalingWidth == null) {
                    targetHeight
                } else {
                    if (requestedWidth.toFloat() > DimensionUtils.dpToPx(maxScalingWidth.toFloat())) {
                        targetHeight
                    } else {
                        requestedWidth * targetHeight /
                            DimensionUtils.dpToPx(maxScalingWidth.toFloat())
                    }
                }
            }

            else -> targetHeight
        }
        val dpHeight = DimensionUtils2.toPixels(DpConverter2.fromDp(resolvedHeight))
        // Keeps the bitmap's aspect ratio at the new height, e.g. a 200x100 bitmap at height 40
        // gives width 80; a zero bitmap height leaves the width and retract unscaled instead of
        // dividing by zero.
        val bitmapWidth = if (bitmap.height > 0) {
            bitmap.width * dpHeight / bitmap.height
        } else {
            bitmap.width
        }
        val leftRetract = if (bitmap.height > 0) {
            (sticker.leftRetract ?: 0) * dpHeight / bitmap.height
        } else {
            sticker.leftRetract
        }
        val marginStart = -DimensionUtils.dpToPxInt((leftRetract ?: 0) + 1)
        return StickerBitmap(marginStart, bitmap, bitmapWidth, dpHeight)
    }
}
