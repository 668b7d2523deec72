/*
 * Applies one drag step to the fullscreen media preview, with the drag given as a packed Offset.
 * In the zoomed case, each axis of the drag is clamped so the media edges cannot be pulled inside
 * the screen bounds, and the result is added to the offset animatable. Otherwise the raw drag is
 * added, and the accumulated vertical offset sets scaleState, which in turn sets alphaState. Each
 * path ends the trace before it returns.
 */
package app.ui

import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import kotlin.math.abs

class DragOrFlingJob(val boundsState: BoundsStateHolder, val media: SocMediaResource, val reverse: Boolean, val dragAmount: Long, val offset: ValueBox<Animatable2<Offset, AnimationVector2D>>, val scaleState: ValueBox<Animatable2<Float, AnimationVector>>,
                     val alphaState: ValueBox<Animatable2<Float, AnimationVector>>) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        MethodTrace.begin("FullscreenMediaPreviewPageKt@a504.FullyTransformableMedia\$onDragOrFling\$1")
        var finalDragAmount = dragAmount
        val bounds2 = RectOffsetMath.offsetWithFlag(media.bounds, boundsState.imageBoundsInParent, reverse)
        val screenBounds = boundsState.screenBounds
        if (MediaPreviewHelper.isZoomed(alphaState)) {
            // 这里要注意修正 dragAmount，因为可能多滑不该滑的
            var x = Float.fromBits((finalDragAmount shr 32).toInt())
            // The high 32 bits hold the float bits of x and the low 32 bits hold y, mirroring the
            // packing done after clamping.
            var y = Float.fromBits((finalDragAmount and 0xffffffffL).toInt())
            val left = bounds2.left
            val right = bounds2.right
            val screenWidth = screenBounds.right - screenBounds.left
            // Media that is no wider than the screen cannot pan sideways, so the horizontal part
            // of the drag is dropped.
            if (right - left <= screenWidth) {
                x = 0f
            } else {
                if (x > 0) {
                    // 往右滑，判断左边缩 left 加上 x 是不是比 screenBounds.left 大了
                    val xAfterDrag = left + x
                    // Example: with left = -50, screen left = 0 and x = 80, xAfterDrag is 30 > 0,
                    // so x is cut to 50 and the left edge lands exactly on the screen edge.
                    if (xAfterDrag > screenBounds.left) {
                        x = screenBounds.left - left
                    }
                } else {
                    // 往左滑，判断右边缩 right 加上 x 是不是比 screenBounds.right 小了
                    val xAfterDrag = right + x
                    // A zero x also takes this branch. If the right edge already sits short of the
                    // screen's right edge, x becomes positive and pushes that edge out to meet it.
                    if (xAfterDrag < screenBounds.right) {
                        x = screenBounds.right - right
                    }
                }
            }

            val top = bounds2.top
            val bottom = bounds2.bottom
            val screenHeight = screenBounds.bottom - screenBounds.top
            // The vertical axis follows the same rules: media no taller than the screen gets no
            // vertical drag, and otherwise the top or bottom edge is clamped to the screen edge.
            if (bottom - top <= screenHeight) {
                y = 0f
            } else {
                if (y > 0) {
                    // 往下滑，判断topshang
                    val yAfterDrag = top + y
                    if (yAfterDrag > screenBounds.top) {
                        y = screenBounds.top - top
                    }
                } else {
                    // 往上滑，判断底边
                    val yAfterDrag = bottom + y
                    if (yAfterDrag < screenBounds.bottom) {
                        y = screenBounds.bottom - bottom
                    }
                }
            }
            // packs x into the high and y into the low 32 bits
            finalDragAmount = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
            MediaPreviewHelper.logger.log("drag: ${Offset.toString(dragAmount)} -> ${Offset.toString(finalDragAmount)}. final media bound=$bounds2, screenBound=$screenBounds")
            val element = offset.element
            element.snapTo(Offset(Offset.plus(element.value.packedValue, finalDragAmount)))
            MethodTrace.end("FullscreenMediaPreviewPageKt@a504.FullyTransformableMedia\$onDragOrFling\$1")
            return
        }
        val element = offset.element
        element.snapTo(Offset(Offset.plus(element.value.packedValue, dragAmount)))
        // vertical drag distance relative to the screen height
        scaleState.element.snapTo((abs(Float.fromBits((offset.element.value.packedValue and 0xffffffffL).toInt())) / (screenBounds.bottom - screenBounds.top)).coerceIn(0f, 1f))
        // This must run after the scale snap because it reads the new scale. Alpha falls linearly
        // from 1 to 0.5, so a scale of 0.25 gives 0.875.
        alphaState.element.snapTo(1f - scaleState.element.value * 0.5f)
        MethodTrace.end("FullscreenMediaPreviewPageKt@a504.FullyTransformableMedia\$onDragOrFling\$1")
    }
}
