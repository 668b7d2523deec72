/*
 * Builds the title row for a sticker tab. A StickerTitleBuilder makes a StickerTitleView,
 * TitleStyleConfig picks its text style, and the view is placed at the start of a FrameLayout
 * sized from configure.containerWidth and containerHeight. Sizes from configure go through this
 * object's own dp cache, separate from the one in EffectItemViewFactory.
 */
package app.ui

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout

object EffectTabViewFactory {

    private val dpCache = hashMapOf<Float, Float>()

    private fun dpToPx(value: Float, context: Context): Float {
        // Negative values are returned unchanged, so layout constants such as WRAP_CONTENT survive
        // the conversion; the cache is keyed by dp value alone.
        if (value < 0) return value

        return dpCache.getOrPut(value) {
            DisplayUtils.dpToPx(value, context)
        }
    }
    fun createTitleView(
        configure: StickerViewHolderConfigure,
        context: Context
    ): Pair<FrameLayout, StickerTitleView> {
        val stickerViewWidth = configure.stickerViewWidth
        val stickerViewHeight = configure.stickerViewHeight
        val imageWidth = configure.imageWidth
        val imageHeight = configure.imageHeight
        val containerWidth = configure.containerWidth
        val containerHeight = configure.containerHeight

        // Create the StickerTitleView
        val titleBuilder = StickerTitleBuilder(context)
        titleBuilder.applyTitleStickerConfig(
            context = context,
            loadImageWidth = imageWidth,
            loadImageHeight = imageHeight,
            configure = configure,
            configBuilder = { }
        )
        val titleView = titleBuilder.build()


        // Large titles get 12sp plus applyTint. Otherwise the text is 11sp at normal weight, the
        // same style EffectItemViewFactory gives sticker labels.
        if (TitleStyleConfig.get().isLargeTitle) {
            titleView.textView?.textSize = 12f
            titleView.textView?.let { applyTint(it) }
        } else {
            titleView.textView?.textSize = 11f
            titleView.textView?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }

        // Create layout params for the title view
        val titleLayoutParams = FrameLayout.LayoutParams(
            dpToPx(stickerViewWidth, context).toInt(),
            dpToPx(stickerViewHeight, context).toInt()
        ).apply {
            gravity = Gravity.START
            // The 17dp side margins and the 9dp top margin are converted on every call and skip
            // the cache.
            leftMargin = DisplayUtils.dpToPx(17f, context).toInt()
            rightMargin = DisplayUtils.dpToPx(17f, context).toInt()
            topMargin = DisplayUtils.dpToPx(9f, context).toInt()
        }

        titleView.tryAddView()
        titleView.layoutParams = titleLayoutParams

        // Create and return the container FrameLayout
        val frameLayout = FrameLayout(context).apply {
            // The container size comes from configure, so any negative layout constant in it is
            // applied as it stands.
            applyLayoutParams(ViewGroup.LayoutParams(
                dpToPx(containerWidth, context).toInt(),
                dpToPx(containerHeight, context).toInt()
            ))
            addView(titleView)
        }

        return frameLayout to titleView
    }

}
