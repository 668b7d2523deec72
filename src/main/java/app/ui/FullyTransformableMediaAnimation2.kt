/*
 * Settles a pinch-zoom on a media item by computing a bounded target scale and pinning the focal
 * point inside the media's visible bounds. It then derives the offset shift that keeps that point
 * in place while the scale changes, and animates scale and then offset through the shared ValueBox
 * holders.
 */
package app.ui

import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource

internal class FullyTransformableMediaAnimation2(
    private val scaleState: ValueBox<Animatable2<Float, AnimationVector>>,
    private val baseScale: Float,
    private val fitToBounds: Boolean,
    private val viewport: FloatRect2,
    private val resource: SocMediaResource,
    private val startOffset: Long,
    private val baseRect: FloatRect2,
    private val endOffset: Long,
    private val offsetState: ValueBox<Animatable2<Offset, AnimationVector2D>>,
) {
    suspend fun run() {
        TraceLogger.begin("FullscreenMediaPreviewPageKt@a504.FullyTransformableMedia$4$1$1")
        // Current scale times baseScale, bounded by 0.7 and 10 through MathUtils4.clamp; for
        // example, 2 × 6 = 12 becomes 10.
        val target =
            MathUtils4.clamp(scaleState.element.value * baseScale, 0.7f, 10f)
        // With fitToBounds the point is limited to the resource's bounds fitted into the viewport;
        // otherwise it is limited to the whole viewport.
        val bounds = if (fitToBounds) RectOffsetMath.fitRect(resource.getBounds(), viewport, true) else viewport
        // Offsets are packed as two floats: x in the high 32 bits, y in the low 32 bits.
        val clampedX = MathUtils4.clamp(Float.fromBits((startOffset shr 32).toInt()), bounds.left, bounds.right)
        val clampedY = MathUtils4.clamp(Float.fromBits((startOffset and 0xFFFFFFFFL).toInt()), bounds.top, bounds.bottom)
        val clamped = (clampedX.toRawBits().toLong() shl 32) or (clampedY.toRawBits().toLong() and 0xFFFFFFFFL)
        // With current scale 1 and target 2 this is -1, so a point 100 px right of baseRect.left
        // shifts x by -100 plus endOffset's x.
        val scaleDelta = 1f - (target / scaleState.element.value)
        val scaled = (Float.fromBits((clamped shr 32).toInt()) - baseRect.left) * scaleDelta +
            Float.fromBits((endOffset shr 32).toInt()) to
            (Float.fromBits((clamped and 0xFFFFFFFFL).toInt()) - baseRect.top) * scaleDelta +
            Float.fromBits((endOffset and 0xFFFFFFFFL).toInt())
        val desired = scaled.first.toRawBits().toLong() shl 32 or (scaled.second.toRawBits().toLong() and 0xFFFFFFFFL)
        scaleState.element.animateTo(target)
        // This starts only after the scale call returns, and the shift is added to the current
        // offset instead of replacing it.
        offsetState.element.animateTo(Offset(Offset.plus(offsetState.element.value.packedValue, desired)))
        TraceLogger.end("FullscreenMediaPreviewPageKt@a504.FullyTransformableMedia$4$1$1")
    }
}
