/*
 * Builds sticker panels, each a FrameLayout that holds one centered text-box label made by
 * TextBoxStickerBuilder. createPanel converts the label size from dp to px, places the label in a
 * frame of the given pixel size with the given padding, and returns the frame with the label.
 * Every other method fixes the dp numbers for one variant. Three variants derive the label size
 * from the screen width so that a set number fit per row, and the others use constants or
 * defaultWidth. The frame size is always the label plus the padding each caller passes.
 */
package app.ui

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS583S0100000_21

object PanelViewFactory2 {

    /**
     * createDefaultPanel and PanelViewRegistry.defaultPanelSize read defaultWidth, so changing it
     * affects only panels and sizes computed afterwards.
     */
    @JvmField
    var defaultWidth: Float = 80.0f
    @JvmField
    var defaultHeight: Float = 44.0f

    @JvmStatic
    fun createPanel(
        context: Context,
        width: Float,
        height: Float,
        totalWidth: Int,
        totalHeight: Int,
        paddingLeft: Float?,
        paddingTop: Float?,
        paddingRight: Float?,
        paddingBottom: Float?
    ): Pair<FrameLayout, GradientHost> {
        // The label size is given in dp and truncated to whole pixels, and the label is built
        // without background or bold text but wrapped.
        val builder = TextBoxStickerBuilder(context)
        builder.widthPx = DisplayUtils.dpToPx(width, context).toInt()
        builder.heightPx = DisplayUtils.dpToPx(height, context).toInt()
        builder.hasBackground = false
        builder.isBold = false
        builder.backgroundRes = R.drawable.cg0
        builder.isWrapped = true
        val textBox = builder.buildStickerLabel()
        val boxParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        }
        ViewAttachTracker.track(textBox)
        textBox.layoutParams = boxParams
        val panel = FrameLayout(context)
        // totalWidth and totalHeight are already in pixels, while the label size and padding
        // arrive in dp.
        ViewUtils5.applyLayoutParams(panel, ViewGroup.LayoutParams(totalWidth, totalHeight))
        // Each padding value, which may be null, goes through the same function object, and its
        // result is taken as a Number and truncated to int.
        val density = AwS583S0100000_21(context, 740)
        val left = (density.invoke(paddingLeft) as Number).toInt()
        val top = (density.invoke(paddingTop) as Number).toInt()
        val right = (density.invoke(paddingRight) as Number).toInt()
        val bottom = (density.invoke(paddingBottom) as Number).toInt()
        panel.setPadding(left, top, right, bottom)
        // The label is added last, and boxParams centers it inside the padded frame.
        panel.addView(textBox)
        return Pair(panel, textBox)
    }

    @JvmStatic
    fun createCompactPanel(context: Context): Pair<FrameLayout, GradientHost> {
        // Example on a 360dp-wide screen: 360 - 32 - 48 - 72 = 208, so the label is 208 / 3 ≈
        // 69.3dp and the frame is 69.3 + 24 ≈ 93.3dp wide, which is 12dp either side. The frame is
        // only as tall as the label, with no vertical padding.
        val screenWidth = ScreenUtils3.screenWidth(context)
        val availableWidth = DisplayUtils.pxToDp(screenWidth, context) - 32.0f - 48.0f - 72.0f
        val width = availableWidth / 3
        return createPanel(
            context = context,
            width = width,
            height = width,
            totalWidth = DisplayUtils.dpToPx(width + 24.0f, context).toInt(),
            totalHeight = DisplayUtils.dpToPx(width, context).toInt(),
            paddingLeft = 12.0f,
            paddingTop = 0.0f,
            paddingRight = 12.0f,
            paddingBottom = 0.0f
        )
    }

    @JvmStatic
    fun createNarrowPanel(context: Context): Pair<FrameLayout, GradientHost> {
        // Example on a 360dp-wide screen: 360 - 40 - 0 - 60 = 260, so the label is 260 / 4 = 65dp,
        // inside an 85dp-wide frame with 10dp on each side.
        val screenWidth = ScreenUtils3.screenWidth(context)
        val availableWidth = DisplayUtils.pxToDp(screenWidth, context) - 40.0f - 0.0f - 60.0f
        val width = availableWidth / 4
        return createPanel(
            context = context,
            width = width,
            height = width,
            totalWidth = DisplayUtils.dpToPx(width + 20.0f, context).toInt(),
            totalHeight = DisplayUtils.dpToPx(width, context).toInt(),
            paddingLeft = 10.0f,
            paddingTop = 0.0f,
            paddingRight = 10.0f,
            paddingBottom = 0.0f
        )
    }

    /**
     * A 40dp label in a 57 × 75dp frame, with 8dp above and below and null horizontal padding.
     */
    @JvmStatic
    fun createSquarePanel(context: Context): Pair<FrameLayout, GradientHost> {
        return createPanel(
            context = context,
            width = 40.0f,
            height = 40.0f,
            totalWidth = DisplayUtils.dpToPx(57.0f, context).toInt(),
            totalHeight = DisplayUtils.dpToPx(75.0f, context).toInt(),
            paddingLeft = null,
            paddingTop = 8.0f,
            paddingRight = null,
            paddingBottom = 8.0f
        )
    }

    /**
     * A 93dp label, and the frame is 93 + 16 + 16 = 125dp wide and 93 + 8 + 8 = 109dp tall.
     */
    @JvmStatic
    fun createLargePanel(context: Context): Pair<FrameLayout, GradientHost> {
        return createPanel(
            context = context,
            width = 93.0f,
            height = 93.0f,
            totalWidth = DisplayUtils.dpToPx(125.0f, context).toInt(),
            totalHeight = DisplayUtils.dpToPx(109.0f, context).toInt(),
            paddingLeft = 16.0f,
            paddingTop = 8.0f,
            paddingRight = 16.0f,
            paddingBottom = 8.0f
        )
    }

    /**
     * An 80dp label with 3dp on every side, giving an 86dp square frame.
     */
    @JvmStatic
    fun createMiniPanel(context: Context): Pair<FrameLayout, GradientHost> {
        return createPanel(
            context = context,
            width = 80.0f,
            height = 80.0f,
            totalWidth = DisplayUtils.dpToPx(86.0f, context).toInt(),
            totalHeight = DisplayUtils.dpToPx(86.0f, context).toInt(),
            paddingLeft = 3.0f,
            paddingTop = 3.0f,
            paddingRight = 3.0f,
            paddingBottom = 3.0f
        )
    }

    /**
     * With the default 80dp width the frame is a 100dp square: the label plus 10dp padding on each
     * side.
     */
    @JvmStatic
    fun createDefaultPanel(context: Context): Pair<FrameLayout, GradientHost> {
        return createPanel(
            context = context,
            width = defaultWidth,
            height = defaultWidth,
            totalWidth = DisplayUtils.dpToPx(defaultWidth + 20.0f, context).toInt(),
            totalHeight = DisplayUtils.dpToPx(defaultWidth + 20.0f, context).toInt(),
            paddingLeft = 10.0f,
            paddingTop = 10.0f,
            paddingRight = 10.0f,
            paddingBottom = 10.0f
        )
    }

    /**
     * Uses the same label width as createCompactPanel, but the frame is square and padded 12dp on
     * all sides. On a 360dp screen that is about 69.3dp inside 93.3dp.
     */
    @JvmStatic
    fun createSpacedPanel(context: Context): Pair<FrameLayout, GradientHost> {
        val screenWidth = ScreenUtils3.screenWidth(context)
        val availableWidth = DisplayUtils.pxToDp(screenWidth, context) - 32.0f - 48.0f - 72.0f
        val width = availableWidth / 3
        return createPanel(
            context = context,
            width = width,
            height = width,
            totalWidth = DisplayUtils.dpToPx(width + 24.0f, context).toInt(),
            totalHeight = DisplayUtils.dpToPx(width + 24.0f, context).toInt(),
            paddingLeft = 12.0f,
            paddingTop = 12.0f,
            paddingRight = 12.0f,
            paddingBottom = 12.0f
        )
    }
}
