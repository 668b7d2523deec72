/*
 * Loads five images concurrently for a SocialAvatarNewStickersCollageView, stores four of them on
 * the view, and turns the fifth into a circular avatar inside a filled ring of a theme color. The
 * loads start together as async children of the receiver scope and are then awaited in order. The
 * composite is built on the calling dispatcher, and only the final invalidate and requestLayout
 * switch to the main thread.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.loadAvatarCollage(
    view: SocialAvatarNewStickersCollageView,
    leftUrl: String,
    rightUrl: String,
    behindUrl: String,
    foregroundUrl: String,
    circleUrl: String
) {
    TraceSection.begin("SocialAvatarNewStickersCollageView@3d11.load\$1")
    // Each async starts at once, so all five loads overlap and the awaits below only collect their
    // results.
    val bitmapLeftDeferred = async { SocialAvatarUtils.loadBitmap(leftUrl, view.context) }
    val bitmapRightDeferred = async { SocialAvatarUtils.loadBitmap(rightUrl, view.context) }
    val bitmapBehindDeferred = async { SocialAvatarUtils.loadBitmap(behindUrl, view.context) }
    val bitmapForegroundDeferred = async { SocialAvatarUtils.loadBitmap(foregroundUrl, view.context) }
    val bitmapCircleDeferred = async { SocialAvatarUtils.loadBitmap(circleUrl, view.context) }

    view.leftBitmap = bitmapLeftDeferred.await()
    view.rightBitmap = bitmapRightDeferred.await()
    view.behindBitmap = bitmapBehindDeferred.await()
    view.foregroundBitmap = bitmapForegroundDeferred.await()
    val avatar = bitmapCircleDeferred.await()

    val avatarSize = DimenUtils3.roundToInt(DpConverter.dpToPx(DimenUnits.dp(60)))
    val borderWidth = DpConverter.dpToPx(DimenUnits.dp(2.5))
    val borderColor = ThemeAttrResolver2.resolveColor(R.attr.ys, view.context) ?: -1

    // The output adds one border width on each side, e.g. avatarSize 150 and borderWidth 6.25 give
    // (12.5 + 150).toInt() = 162.
    val outputSize = (borderWidth * 2 + avatarSize).toInt()
    val output = Bitmap.createBitmap(outputSize, outputSize, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(output)
    val radius = avatarSize / 2.0f
    val center = radius + borderWidth
    val borderPaint = Paint().apply {
        isAntiAlias = true
        color = borderColor
        style = Paint.Style.FILL_AND_STROKE
        strokeWidth = borderWidth.toFloat()
    }
    // FILL_AND_STROKE fills the disc and centers the stroke on radius + borderWidth/2, so the ring
    // spans from radius to radius + borderWidth.
    canvas.drawCircle(center, center, radius + borderWidth / 2f, borderPaint)

    // Clip the avatar to a circle and draw it inside the border ring
    if (avatar != null) {
        val clipped = Bitmap.createBitmap(avatarSize, avatarSize, Bitmap.Config.ARGB_8888)
        val clipCanvas = Canvas(clipped)
        // Scaling to avatarSize first makes the clip circle and the borderWidth offset below match
        // the ring's inner edge.
        val scaled = Bitmap.createScaledBitmap(avatar, avatarSize, avatarSize, true)
        val half = (avatarSize / 2).toFloat()
        val clipPath = Path().apply {
            addCircle(half, half, half, Path.Direction.CCW)
        }
        clipCanvas.clipPath(clipPath)
        clipCanvas.drawBitmap(scaled, 0f, 0f, Paint().apply { isAntiAlias = true })
        canvas.drawBitmap(clipped, borderWidth.toFloat(), borderWidth.toFloat(), Paint().apply { isAntiAlias = true })
    }

    // When the circle load yields null, this bitmap holds only the filled ring.
    view.avatarBitmap = output

    // Only these two view calls switch to the main thread.
    withContext(Dispatchers.Main) {
        view.invalidate()
        view.requestLayout()
    }
    TraceSection.end("SocialAvatarNewStickersCollageView@3d11.load\$1")
}
