/*
 * Singleton strategy that gives the frame's first child a fixed 540dp width and a height clamped
 * to 200–640dp, then centers it. The default measure runs first, so the child's measuredHeight
 * from that pass feeds the clamp. Layout skips the default pass and places only that child.
 */
package app.ui

import android.view.View

object FixedSizeStrategy : LayoutStrategy4 {

    private val fixedWidth = DimenUtils3.round(DpConverter.dp(540))
    private val minHeight = DimenUtils3.round(DpConverter.dp(200))
    private val maxHeight = DimenUtils3.round(DpConverter.dp(640))

    override fun measure(
        widthSpec: Int,
        heightSpec: Int,
        frame: ConstrainedFrameLayout,
        onSpecsReady: (Int, Int) -> Unit,
    ) {
        onSpecsReady(widthSpec, heightSpec)
        val child = frame.getChildAt(0)
        child.measure(
            View.MeasureSpec.makeMeasureSpec(fixedWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(
                MathUtils.clamp(child.measuredHeight, minHeight, maxHeight),
                View.MeasureSpec.EXACTLY,
            ),
        )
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
