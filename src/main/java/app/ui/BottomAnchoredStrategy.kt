/*
 * Sizes and places the frame's first child as a card. Pads use a fixed width and a clamped height.
 * Phones take the frame width minus an inset, capped, with a clamped height, and in landscape the
 * card is pinned near the bottom. The default measure runs first, so the sizes of both frame and
 * child can be read.
 */
package app.ui

import android.view.View

class BottomAnchoredStrategy : LayoutStrategy4 {

    private val wideWidth = DimenUtils3.round(DpConverter.dp(540))
    private val wideThreshold = DimenUtils3.round(DpConverter.dp(296))
    private val wideInset = DimenUtils3.round(DpConverter.dp(64))
    private val narrowInset = DimenUtils3.round(DpConverter.dp(32))
    private val maxWidth = DimenUtils3.round(DpConverter.dp(360))
    private val compactHeight = DimenUtils3.round(DpConverter.dp(166))
    private val tallMaxHeight = DimenUtils3.round(DpConverter.dp(480))
    private val bottomInset = DimenUtils3.round(DpConverter.dp(68))
    private val narrowMinHeight = DimenUtils3.round(DpConverter.dp(200))
    private val maxHeight = DimenUtils3.round(DpConverter.dp(640))
    private val bottomMargin = DimenUtils3.round(DpConverter.dp(34))

    override fun measure(
        widthSpec: Int,
        heightSpec: Int,
        frame: ConstrainedFrameLayout,
        onSpecsReady: (Int, Int) -> Unit,
    ) {
        onSpecsReady(widthSpec, heightSpec)
        val child = frame.getChildAt(0)

        val targetWidth: Int
        val targetHeight: Int

        if (ScreenUtils4.isPad(frame.context)) {
            targetWidth = wideWidth
            targetHeight = MathUtils.clamp(child.measuredHeight, narrowMinHeight, maxHeight)
        } else {
            // At 1px per dp, a 400 frame exceeds 296 and gives 336, which is under the 360 cap; a
            // 280 frame gives 248.
            val available = if (frame.measuredWidth > wideThreshold) {
                frame.measuredWidth - wideInset
            } else {
                frame.measuredWidth - narrowInset
            }
            targetWidth = if (available > maxWidth) maxWidth else available

            targetHeight = if (ScreenUtils4.isLandscape(frame.context)) {
                // In landscape the height stops at the frame height less bottomInset, leaving room
                // below the card.
                MathUtils.clamp(child.measuredHeight, compactHeight, frame.measuredHeight - bottomInset)
            } else {
                MathUtils.clamp(child.measuredHeight, compactHeight, tallMaxHeight)
            }
        }

        child.measure(
            View.MeasureSpec.makeMeasureSpec(targetWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(targetHeight, View.MeasureSpec.EXACTLY),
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
        val child = frame.getChildAt(0)
        // Pads and portrait phones center the child; only landscape phones anchor it to the
        // bottom.
        if (ScreenUtils4.isPad(frame.context) || !ScreenUtils4.isLandscape(frame.context)) {
            ViewCenterer.centerView(child, left, top, right, bottom)
        } else {
            val childWidth = child.measuredWidth
            // The child's bottom sits bottomMargin above the frame bottom, and it is centered
            // horizontally. onBoundsReady is not called, so the default layout never runs.
            val bottomY = bottom - bottomMargin
            val topY = bottomY - child.measuredHeight
            val startX = (right - left - childWidth) / 2 + left
            child.layout(startX, topY, startX + childWidth, bottomY)
        }
    }
}
