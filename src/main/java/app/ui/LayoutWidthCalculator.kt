/*
 * Computes a maximum bubble width from screen width and alignment, and narrows a view to that
 * width when it falls below 260dp.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * 根据消息方向计算布局的最大宽度。
 */
object LayoutWidthCalculator {
    fun widthFor(context: Context, alignEnd: Boolean): Int {
        val alignment = if (alignEnd) BubbleAlignment.END else BubbleAlignment.START
        return computeWidth(context, alignment)
    }

    fun computeWidth(
        context: Context,
        alignment: BubbleAlignment,
        startRatio: Float = 0.82f,
        endRatio: Float = 0.8f,
        startMarginDp: Int = 30,
        endMarginDp: Int = 8,
        paddingDp: Int = 12
    ): Int {
        val maxWidth = when (alignment) {
            BubbleAlignment.START -> {
                // Example: on a 1000 px screen, START gives 820 px minus the px of 30, 8 and 12
                // dp, while END gives 800 px minus 12 dp.
                val availableWidth =
                    (ScreenSizeUtils.getScreenWidth(context) * startRatio).toInt() - startMarginDp.dp.toIntPx() - endMarginDp.dp.toIntPx()
                availableWidth - paddingDp.dp.toIntPx()
            }

            BubbleAlignment.END -> {
                val availableWidth = (ScreenSizeUtils.getScreenWidth(context) * endRatio).toInt()
                availableWidth - paddingDp.dp.toIntPx()
            }

            // CENTER takes the whole screen width, with no ratio or padding.
            BubbleAlignment.CENTER -> {
                ScreenSizeUtils.getScreenWidth(context)
            }
        }
        return maxWidth
    }

    fun applyWidth(alignment: BubbleAlignment, view: View) {
        val width = computeWidth(view.context, alignment)
        // Layout params change only when the computed width is under 260dp; the view must already
        // have layout params or the cast fails.
        if (260.dp.toIntPx() > width) {
            (view.layoutParams as ViewGroup.LayoutParams).apply {
                this.width = width
                view.updateLayoutParams(this)
            }
        }
    }
}
