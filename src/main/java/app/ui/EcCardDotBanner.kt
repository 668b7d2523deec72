/*
 * Runs a feed card that pages products in a carousel with a dot indicator and gives the background
 * a gradient taken from each page's image. updateProductViews sizes the pager's side padding from
 * getHorizontalPadding and hooks up pageListener. submitProducts styles the dots.
 * onCardImageLoaded extracts a dominant colour, stores it in pageColors and repaints. pageColors
 * starts with ten default slots, grows only in onCardImageLoaded and is read back through
 * getCardItemSize.
 */
package app.ui

import X._0SUM
import X._15A9
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.fly_main_color.FlyMainColor
import com.ss.android.ugc.aweme.ecommerce.search.feedcard.bean.EcSearchProductInfo
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS118S0400000_29
import kotlin.math.min

class EcCardDotBanner(container: CardContainer2, fragment: Fragment) : AbsEcSearchFeedCard(container, fragment, R.layout.bti) {

    override fun getCardMode() = 100

    val pageListener = SingleCardPageListener(this, container)
    val defaultColor = -867743
    /**
     * Holds the background colour for each page, indexed like the product list; slots that no
     * image has filled yet hold defaultColor.
     */
    var pageColors = IntArray(10) { defaultColor }

    /**
     * Returns the stored colour for that page. The index must be below pageColors.size, or the
     * array access throws.
     */
    override fun getCardItemSize(index: Int): Int {
        return pageColors[index]
    }

    override fun submitProducts(list: List<EcSearchProductInfo>, action: AwS118S0400000_29) {
        val style = data5?.data?.style
        // Each dot colour comes from the card style through parseColorSafe when it is set, and
        // otherwise from a fixed fallback; the pair is passed selected first.
        rootView.findViewById<DotIndicatorView5>(R.id.pbq).submitDotCount(
            EcIndicatorStyle.DOT, list.size, (style?.pageControllerSelectedColor?.let {
                FeedCardStyler.parseColorSafe(
                    it
                )
            }
                ?: -0x1000000) to (style?.pageControllerUnselectedColor?.let {
                FeedCardStyler.parseColorSafe(
                    it
                )
            }
                ?: 0x2b000000)
        )
    }

    override fun getHorizontalPadding(): Int {
        val screenHeight = DisplayUtils.getScreenHeight(rootView.context)
        val screenWidth = DisplayUtils.getScreenWidth(rootView.context)
        // The page width is the smaller of the screen width less two 26 margins and the height
        // less 399. The padding is half the leftover width after a further 10 margin per side. If
        // those convert to 60, 900 and 20 px on a 1080x2340 screen, min(960, 1440) = 960, giving
        // (1080 - 960 - 40) / 2 = 40.
        return min(
            screenWidth - DimensionUtils2.dpToPx(DpConverter2.toDp(26)) * 2,
            screenHeight - DimensionUtils2.dpToPx(DpConverter2.toDp(399))
        ).let {
            (screenWidth - it - DimensionUtils2.dpToPx(DpConverter2.toDp(10)) * 2) / 2
        }
    }

    override fun updateProductViews() {
        val horizontalPadding = getHorizontalPadding()
        val pager = rootView.findViewById<_15A9>(R.id.ti3)
        val recyclerView = pager.getChildAt(0) as RecyclerView
        // Padding the inner RecyclerView with clipping off lets neighbouring pages show in the
        // side gaps. The pager's first child must be a RecyclerView, or the cast throws.
        recyclerView.setPadding(horizontalPadding, 0, horizontalPadding, 0)
        recyclerView.setClipToPadding(false)
        pager.setPageTransformer(
            _0SUM().also {
                it.LIZIZ(FadePageTransformer2())
                it.LIZIZ(EcPageMarginTransformer(horizontalPadding * 2))
            }
        )

        pager.LJI(pageListener)
        pager.LIZIZ(pageListener)
    }

    override fun onCardImageLoaded(index: Int, bitmap: Bitmap?) {
        if (bitmap == null) return
        if (isDefaultBackground) {
            var color = FlyMainColor.instance.extract(BitmapColorSource(bitmap, null)).dominantColor()
            if (color != null) {
                val hsv = FloatArray(3)
                Color.colorToHSV(color, hsv)
                // Colourless (grey) images keep the default background
                if (hsv[0] == 0f && hsv[1] == 0f) {
                    color = defaultColor
                }
            } else {
                color = defaultColor
            }
            var colors = pageColors
            // Doubles the length, or grows further when needed to cover index. New slots
            // start at defaultColor.
            if (index >= colors.size) {
                // For example, size 10 with index 25 gives max(20, 26) = 26 slots, while index 12
                // gives 20.
                colors = IntArray(maxOf(colors.size * 2, index + 1)) { defaultColor }
                pageColors.copyInto(colors)
                pageColors = colors
            }
            pageColors[index] = color
            applyGradient(color)
        }
    }

    fun applyGradient(color: Int) {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        // Only the hue is kept. The top stop uses saturation 0.5 and value 0.8, and the bottom
        // uses 0.05 and 0.95, so every image gives a pale top-to-bottom fade in its own hue.
        val topColor = Color.HSVToColor(floatArrayOf(hsv[0], 0.5f, 0.8f))
        val bottomColor = Color.HSVToColor(floatArrayOf(hsv[0], 0.05f, 0.95f))
        val d = GradientDrawable().also {
            it.shape = GradientDrawable.RECTANGLE
            it.gradientType = GradientDrawable.LINEAR_GRADIENT
            it.orientation = GradientDrawable.Orientation.TOP_BOTTOM
            it.colors = intArrayOf(topColor, bottomColor)
        }
        rootView.background = d
    }
}
