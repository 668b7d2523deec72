/*
 * Builds one sticker cell for the effect grid. A StickerV3Builder makes the sticker, its text is
 * restyled, and the sticker is centred in a full-width FrameLayout that also gets an accessibility
 * delegate. The image load width is the screen width, less per-column offsets and an 8dp padding,
 * split evenly across configure.spanCount columns. dp sizes go through a process-wide cache, and
 * createDefaultItemView is the wrap-content shortcut onto createItemView.
 */
package app.ui

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import viewutil.ViewTouchHelper

object EffectItemViewFactory {

    /**
     * Read from settings once, on first use, and kept for the life of the object.
     */
    private val featureFlag by lazy {
        SettingsManager.getPrimaryProvider().getBoolean(899993, "sticker_item_view_factory_opt", true)
    }

    fun isFeatureEnabled(): Boolean = featureFlag

    /**
     * Keyed by the dp value alone, so the context used on the first conversion of a value decides
     * its pixels for every later call.
     */
    private val dpCache = hashMapOf<Float, Float>()

    private fun cachedDpToPx(value: Float, context: Context): Float {
        // Negative inputs, such as the WRAP_CONTENT (-2f) passed by createDefaultItemView, are
        // returned as is, so after toInt() they still act as that layout constant.
        if (value < 0) return value

        return dpCache.getOrPut(value) {
            DisplayUtils.dpToPx(value, context)
        }
    }
    fun createItemView(
        configure: StickerViewHolderConfigure,
        context: Context,
        imageWidth: Float = configure.imageWidth,
        imageHeight: Float = configure.imageHeight,
        stickerViewWidth: Float = configure.stickerViewWidth,
        stickerViewHeight: Float = configure.stickerViewHeight,
        selectedBorderWidthDp: Int = 58,
        selectedBorderHeightDp: Int = 58,
        showAnimation: Boolean = false,
        configBuilder: TextStickerBuilder.() -> Unit = { },
    ): Pair<FrameLayout, AbsSticker> {
        // Both margins are fixed at 2 and are handed to the builder as dp values.
        val totalH = 2
        val totalV = 2

        val screenWidth = ScreenUtils.getScreenWidth(context)
        val horizontalMargin = totalH
        val verticalMargin = totalV

        // Convert dp to px
        val containerPadding = cachedDpToPx(8f, context)
        val stickerOffsets = cachedDpToPx(configure.stickerItemOffsets, context) * configure.spanCount

        // Calculate available width per item
        val availableWidth = screenWidth - stickerOffsets - containerPadding
        // Example: a 1080px screen at density 3 with stickerItemOffsets 2dp and spanCount 4 gives
        // offsets 6*4=24px and padding 24px, so (1080-24-24)/4 = 258px per item; spanCount must be
        // non-zero.
        val widthPx = (availableWidth / configure.spanCount).toInt()

        val stickerBuilder = StickerV3Builder(context)
        // The builder's own showAnimation is always false; the caller's showAnimation only
        // switches on GIF progress, and configBuilder is passed on unchanged.
        stickerBuilder.applyTextStickerConfig(
            context = context,
            loadImageWidth = imageWidth,
            loadImageHeight = imageHeight,
            widthSpec = widthPx,
            configure = configure,
            horizontalMarginDp = horizontalMargin,
            verticalMarginDp = verticalMargin,
            showAnimation = false,
            selectedBorderWidthDp = selectedBorderWidthDp,
            selectedBorderHeightDp = selectedBorderHeightDp,
            enableGifProgress = showAnimation,
            configBuilder = configBuilder
        )
        val sticker = stickerBuilder.build()


        // Replaces the builder's text style with 11sp at normal weight.
        sticker.textView?.apply {
            textSize = 11f
            typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }

        // Create layout params for the sticker
        val stickerLayoutParams = FrameLayout.LayoutParams(
            cachedDpToPx(stickerViewWidth, context).toInt(),
            cachedDpToPx(stickerViewHeight, context).toInt()
        ).apply {
            gravity = Gravity.CENTER
        }
        sticker.tryAddView()
        // Both sizes go through the dp cache, so a WRAP_CONTENT size stays WRAP_CONTENT while
        // positive values become pixels.
        sticker.layoutParams = stickerLayoutParams

        // Create and return the container FrameLayout
        val frameLayout = FrameLayout(context).apply {
            // Full width, with the height wrapping the centred sticker.
            applyLayoutParams(
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            addView(sticker)
            ViewTouchHelper.setDelegate(this, AccessibilityInfoDelegate(sticker, 2))
        }

        // Returns both the container to place in the grid and the sticker itself.
        return frameLayout to sticker
    }

    fun createDefaultItemView(
        configure: StickerViewHolderConfigure,
        context: Context
    ): Pair<FrameLayout, AbsSticker> {
        // Sticker width and height are WRAP_CONTENT, turned into floats so they pass through
        // cachedDpToPx unchanged; the image size repeats the defaults.
        return createItemView(
            configure = configure,
            context = context,
            imageWidth = configure.imageWidth,
            imageHeight = configure.imageHeight,
            stickerViewWidth = ViewGroup.LayoutParams.WRAP_CONTENT.toFloat(),
            stickerViewHeight = ViewGroup.LayoutParams.WRAP_CONTENT.toFloat(),
            configBuilder = { }
        )
    }
}
