/*
 * Draws a foreground image loaded from url over a background image loaded for params.background,
 * and returns a new ARGB_8888 bitmap. The background is scaled from the foreground's size divided
 * by a factor that depends on the mode. In square mode the background fills the canvas and the
 * foreground is offset over it. In circle mode the background is painted as a circle and the
 * foreground is clipped to a column ending in that circle's lower half.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import kotlinx.coroutines.CompletableDeferred

class AvatarBackgroundCombiner(
    private val context: Context,
    private val params: StyleOption,
    private val url: String,
    private val isCircle: Boolean
) {
    suspend fun combineAvatarAndBackground(): Bitmap {
        var resultBitmap: Bitmap
        val deferred = CompletableDeferred<Bitmap>()
        val service = serviceLazy.value
        val existUrl = service?.getBackgroundUrl(params.background) ?: ""

        val inputBitmap = loadBackgroundImage(url, context)
        // Circle mode shrinks the background and square mode enlarges it. A 220x220 foreground
        // divided by 1.1 gives 200x200, and a 190x190 one divided by 0.95 also gives 200x200;
        // toInt truncates.
        val divider = if (isCircle) 1.1f else 0.95f
        val bmp1DstWidth = (inputBitmap.width / divider).toInt()
        val bmp1DstHeight = (inputBitmap.height / divider).toInt()
        val bitmap2 = try {
            loadBackgroundImage(existUrl, context)
        } catch (e: AvatarException) {
            logger.log("SocialAvatarImageUtils", "Get avatar background image $existUrl failed: $e")
            throw e
        }

        val bmp2 = try {
            Bitmap.createScaledBitmap(bitmap2, bmp1DstWidth, bmp1DstHeight, true)
        } catch (e: AvatarException) {
            logger.log("SocialAvatarImageUtils", "Get avatar background image $existUrl failed: $e")
            throw e
        }
        // Circle mode sizes the canvas to the foreground, so the smaller background fits inside
        // it; square mode sizes it to the background.
        val bmpDstWidth = if (isCircle) inputBitmap.width else bmp2.width
        val bmpDstHeight = if (isCircle) inputBitmap.height else bmp2.height
        val canvasBitmap = Bitmap.createBitmap(bmpDstWidth, bmpDstHeight, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(canvasBitmap)

        if (!isCircle) {
            canvas.drawBitmap(bmp2, 0f, 0f, null)
        } else {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.shader = BitmapShader(bmp2, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            // The centre sits half a background height above the canvas bottom, with a radius of
            // half its width. With a 220 canvas and a 200 background, the circle spans y 20 to
            // 220.
            canvas.drawCircle(
                canvasBitmap.width.toFloat() / 2, canvasBitmap.height
                        - bmp2.height.toFloat() / 2,
                bmp2.width.toFloat() / 2, paint
            )
        }

        if (!isCircle) {
            // The offsets are 1/40 and 1/20 of the canvas. With a 200 canvas and a 190 foreground,
            // the foreground starts at (5, 10) and ends at (195, 200), flush with the bottom.
            canvas.drawBitmap(
                inputBitmap,
                canvasBitmap.width.toFloat() / 40,
                canvasBitmap.height.toFloat() / 20,
                null
            )
        } else {
            // Clip to a rectangle that ends in a half circle at the bottom
            val path0 = Path()
            path0.moveTo((canvasBitmap.width - bmp2.width).toFloat() / 2, 0f)
            path0.lineTo(
                bmp2.width.toFloat() + (canvasBitmap.width - bmp2.width).toFloat() / 2,
                0f
            )
            path0.lineTo(
                bmp2.width.toFloat() + (canvasBitmap.width - bmp2.width).toFloat() / 2,
                canvasBitmap.height.toFloat() - bmp2.height
            )
            // A 180-degree clockwise sweep from 3 o'clock traces the bottom half of the circle
            // drawn above, joining the right edge to the left edge.
            path0.arcTo(
                RectF(
                    (canvasBitmap.width - bmp2.width).toFloat() / 2,
                    canvasBitmap.height.toFloat() - bmp2.height,
                    bmp2.width.toFloat() + (canvasBitmap.width - bmp2.width).toFloat() / 2,
                    canvasBitmap.height.toFloat()
                ),
                0f,
                180f
            )
            path0.lineTo((canvasBitmap.width - bmp2.width).toFloat() / 2, 0f)
            path0.close()

            canvas.clipPath(path0)
            canvas.drawBitmap(inputBitmap, 0f, 0f, null)
        }

        // Both sources are released only after every draw has copied their pixels into
        // canvasBitmap.
        inputBitmap.recycleBitmap()
        bmp2.recycle()
        BitmapCrashChecker.recordBitmapRecyclePoint(bmp2)
        resultBitmap = canvasBitmap

        deferred.complete(resultBitmap)
        return deferred.await()
    }
}
