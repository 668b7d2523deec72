/*
 * Measures the frame's first child to a narrow card width and an at-most height, then centers it,
 * skipping the default layout.
 */
package app.ui

import android.view.View

class NarrowCardStrategy : LayoutStrategy4 {

    private val cardWidth = DimenUtils3.round(DpConverter.dp(280))
    private val padding = DimenUtils3.round(DpConverter.dp(16))
    private val maxWidth = DimenUtils3.round(DpConverter.dp(360))
    private val heightRatio = 0.8f
    private val maxHeight = DimenUtils3.round(DpConverter.dp(480))

    override fun measure(
        widthSpec: Int,
        heightSpec: Int,
        frame: ConstrainedFrameLayout,
        onSpecsReady: (Int, Int) -> Unit,
    ) {
        onSpecsReady(widthSpec, heightSpec)
        val child = frame.getChildAt(0)
        // At 1px per dp, a 400 frame exceeds 296, giving 368, which is capped to 360. A 290 frame
        // gives 274.
        val availableWidth = if (frame.measuredWidth > cardWidth + padding) {
            frame.measuredWidth - padding * 2
        } else {
            frame.measuredWidth - padding
        }
        val targetWidth = if (availableWidth > maxWidth) maxWidth else availableWidth
        // The height cap is 80% of the frame height and at most 480dp, so a 500 frame gives 400.
        val targetHeight = minOf((frame.measuredHeight * heightRatio).toInt(), maxHeight)
        val widthMs = View.MeasureSpec.makeMeasureSpec(targetWidth, View.MeasureSpec.EXACTLY)
        val heightMs = View.MeasureSpec.makeMeasureSpec(targetHeight, View.MeasureSpec.AT_MOST)
        // When DialogShower3.layoutVariant is nonzero, the child may use up to the full frame
        // height instead of the cap.
        if (DialogShower3.layoutVariant != 0) {
            child.measure(widthMs, View.MeasureSpec.makeMeasureSpec(frame.measuredHeight, View.MeasureSpec.AT_MOST))
        } else {
            child.measure(widthMs, heightMs)
        }
    }

    override fun layout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        frame: ConstrainedFrameLayout,
        onBoundsReady: (Boolean, Int, Int, Int, Int) -> Unit,
    ) {
        ViewCenterer.centerView(frame.getChildAt(0), left, top, right, bottom)
    }
}
