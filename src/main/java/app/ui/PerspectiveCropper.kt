/*
 * Cuts each rotated quadrilateral out of a source bitmap and straightens it into an upright
 * rectangle, returning the results in a map keyed by rect. Corners are ordered by rotating them by
 * the rect's angle, and Matrix.setPolyToPoly maps them onto the output rectangle. Tall results
 * from nearly unrotated rects get a quarter turn. A drawing failure yields a blank white bitmap
 * instead of an exception.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker

import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

object PerspectiveCropper {

    /**
     * Inset of the output corners from the bitmap edges; at 0 the corners sit on the edges.
     */
    const val DEFAULT_PADDING = 0

    fun cropPerspectiveBitmaps(rects: List<RotatedRect>, mSourceBitmap: Bitmap): Map<RotatedRect, Bitmap> {
        val cropBitmaps = mutableMapOf<RotatedRect, Bitmap>()
        for (rect in rects) {
            // Any rect without exactly four points throws IllegalArgumentException and aborts the
            // whole call, so no partial map is returned.
            require(rect.points.size == 4) { "points must have 4 points" }

            var leftX: Int = 0
            var leftY: Int = 0
            var rightX: Int = 0
            var rightY: Int = 0
            var rightBottomX: Int = 0
            var rightBottomY: Int = 0
            var leftBottomX: Int = 0
            var leftBottomY: Int = 0

            if (rect.points.size != 4) {
                val copiedPoints = rect.points.map { it.copyOf() }.toTypedArray()
                leftX = copiedPoints[0][0]
                leftY = copiedPoints[0][1]
                rightX = copiedPoints[1][0]
                rightY = copiedPoints[1][1]
                rightBottomX = copiedPoints[2][0]
                rightBottomY = copiedPoints[2][1]
                leftBottomX = copiedPoints[3][0]
                leftBottomY = copiedPoints[3][1]
            } else {
                // Corners are rotated about the origin by angle degrees. The rotated values only
                // decide the order; the unrotated copies are what get mapped.
                val rad = Math.toRadians(rect.angle.toDouble())
                val cosT = cos(rad)
                val sinT = sin(rad)

                val rotPts: List<RotatedPoint> = rect.points.map { pt ->
                    val x = pt[0].toDouble()
                    val y = pt[1].toDouble()
                    RotatedPoint(
                        pt.copyOf(),
                        x * cosT - y * sinT,
                        x * sinT + y * cosT
                    )
                }

                // Split the rotated corners into the upper and lower pair, then order each pair by x
                val sortedByY = rotPts.sortedWith(compareBy<RotatedPoint> { it.rotatedY }.thenBy { it.rotatedX })
                // Sorting by rotatedY then rotatedX turns rotated corners
                // (0,0),(10,0),(10,5),(0,5) into top pair (0,0),(10,0) and bottom pair
                // (10,5),(0,5).
                val topTwo = sortedByY.take(2)
                val topLeftRight = topTwo.sortedWith(compareBy { it.rotatedX })

                val bottomTwo = sortedByY.takeLast(2)
                // Sorting the bottom pair by x gives left (0,5) and right (10,5) in that example.
                val bottomLeftRight = bottomTwo.sortedWith(compareBy { it.rotatedX })

                // Index 0 of each pair holds the smaller rotatedX, so it is the left corner.
                val topLeft = (ListProtector.get(topLeftRight, 0) as RotatedPoint).original
                val topRight = (ListProtector.get(topLeftRight, 1) as RotatedPoint).original
                val bottomRight = (ListProtector.get(bottomLeftRight, 1) as RotatedPoint).original
                val bottomLeft = (ListProtector.get(bottomLeftRight, 0) as RotatedPoint).original

                leftX = topLeft[0]
                leftY = topLeft[1]
                rightX = topRight[0]
                rightY = topRight[1]
                rightBottomX = bottomRight[0]
                rightBottomY = bottomRight[1]
                leftBottomX = bottomLeft[0]
                leftBottomY = bottomLeft[1]
            }

            // Output size is the length of the top edge and the left edge; for example, (0,0) to
            // (30,40) gives width 50. Truncation can yield 0, and the clamp to 1 keeps
            // createBitmap from rejecting the size.
            var widthAfterRectify = sqrt((rightX - leftX.toDouble()).pow(2) + (rightY - leftY.toDouble()).pow(2)).toInt()
            if (widthAfterRectify < 1) widthAfterRectify = 1
            var heightAfterRectify = sqrt((leftBottomX - leftX.toDouble()).pow(2) + (leftBottomY - leftY.toDouble()).pow(2)).toInt()
            if (heightAfterRectify < 1) heightAfterRectify = 1

            val pointsSrc = floatArrayOf(
                leftX.toFloat(), leftY.toFloat(),
                rightX.toFloat(), rightY.toFloat(),
                rightBottomX.toFloat(), rightBottomY.toFloat(),
                leftBottomX.toFloat(), leftBottomY.toFloat()
            )

            // Listed in the same corner order as pointsSrc, so each source corner maps to its
            // counterpart.
            val pointsDst = floatArrayOf(
                DEFAULT_PADDING.toFloat(), DEFAULT_PADDING.toFloat(),
                (widthAfterRectify - DEFAULT_PADDING).toFloat(), DEFAULT_PADDING.toFloat(),
                (widthAfterRectify - DEFAULT_PADDING).toFloat(), (heightAfterRectify - DEFAULT_PADDING).toFloat(),
                DEFAULT_PADDING.toFloat(), (heightAfterRectify - DEFAULT_PADDING).toFloat()
            )

            // Four point pairs give a full perspective transform; the success flag is ignored.
            val matrix = Matrix().apply { setPolyToPoly(pointsSrc, 0, pointsDst, 0, 4) }

            val rectifiedBitmap =
                try {
                    val rectifiedBitmap = Bitmap.createBitmap(widthAfterRectify, heightAfterRectify, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(rectifiedBitmap)
                    // White fills any output pixel that the mapped source does not cover.
                    canvas.drawColor(Color.WHITE)
                    canvas.drawBitmap(mSourceBitmap, matrix, Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG))
                    rectifiedBitmap
                } catch (e: Exception) {
                    val rectifiedBitmap = Bitmap.createBitmap(widthAfterRectify, heightAfterRectify, Bitmap.Config.ARGB_8888)
                    val canvas1 = Canvas(rectifiedBitmap)
                    canvas1.drawColor(Color.WHITE)
                    rectifiedBitmap
                }

            // A ratio above 2 with an absolute angle under 5 degrees rotates the result by -90;
            // for example, a 20 by 50 result (ratio 2.5) becomes 50 by 20.
            val aspectRatio = rectifiedBitmap.height.toFloat() / rectifiedBitmap.width
            val rotatedBitmap = if (aspectRatio > 2f && abs(rect.angle) < 5f) {
                Matrix().let { matrix1 ->
                    matrix1.postRotate(-90f)
                    val rotatedBitmap1 = Bitmap.createBitmap(rectifiedBitmap, 0, 0, rectifiedBitmap.width, rectifiedBitmap.height, matrix1, true).apply {
                        // createBitmap can return its source unchanged, so the intermediate is
                        // recycled only when a new bitmap was created.
                        if (this != rectifiedBitmap) {
                            rectifiedBitmap.recycle()
                            BitmapCrashChecker.recordBitmapRecyclePoint(rectifiedBitmap)
                        }
                    }
                    rotatedBitmap1
                }
            } else {
                rectifiedBitmap
            }

            // Equal rects share a key, so a later duplicate replaces the earlier bitmap.
            cropBitmaps[rect] = rotatedBitmap
        }
        return cropBitmaps
    }

}
