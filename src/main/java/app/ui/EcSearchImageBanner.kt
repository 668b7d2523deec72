/*
 * Runs a product carousel whose indicator shows each product's cover image instead of plain dots;
 * tapping one calls the submit action with its index. updateProductViews pads the pager from
 * getHorizontalPadding and attaches pageListener. onCardImageLoaded stores a dark tone of each
 * image's hue in pageColors and paints the background with it. pageColors starts with ten
 * defaultColor slots.
 */
package app.ui

import X._0SUM
import X._15A9
import android.graphics.Bitmap
import android.graphics.Color
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.fly_main_color.FlyMainColor
import com.ss.android.ugc.aweme.ecommerce.search.feedcard.bean.EcSearchProductInfo
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS118S0400000_29
import kotlin.math.min

class EcSearchImageBanner(container: CardContainer2, fragment: Fragment) : AbsEcSearchFeedCard(container, fragment, R.layout.btl) {

    override fun getCardMode() = 103
    val pageListener = SingleCard4PageListener(this, container)
    val defaultColor = -0xcccccd
    var pageColors = IntArray(10) { defaultColor }
    /**
     * Returns the colour recorded for the page and throws for an index at or beyond
     * pageColors.size.
     */
    override fun getCardItemSize(index: Int): Int = pageColors[index]

    override fun submitProducts(list: List<EcSearchProductInfo>, action: AwS118S0400000_29) {
        rootView.findViewById<DotIndicatorView5>(R.id.pbq).also {
            // Passes no colour pair in image mode. A product without a cover maps to "", so the
            // URL list stays the same length as the product list.
            it.submitDotCount(EcIndicatorStyle.IMAGE, list.size, null,
                list.map { product -> product.cover ?: "" })
            // Replaces the click listener on every submit, so it always calls the latest action.
            it.setOnImageDotClickListener { index -> action(index) }
        }
    }

    override fun getHorizontalPadding(): Int {
        val screenHeight = DisplayUtils.getScreenHeight(rootView.context)
        val screenWidth = DisplayUtils.getScreenWidth(rootView.context)
        // With a 1080 px screen, a page of min(1000, 1800) = 1000 leaves (1080 - 1000) / 2 = 40 px
        // of padding on each side.
        return min(
            screenWidth - DimensionUtils2.dpToPx(DpConverter2.toDp(16))*2,
            screenHeight - DimensionUtils2.dpToPx(DpConverter2.toDp(319))
        ).let {
            (screenWidth - it) / 2
        }
    }

    override fun updateProductViews() {
        val horizontalPadding = getHorizontalPadding()
        val pager = rootView.findViewById<_15A9>(R.id.ti3)
        // Throws unless the pager's first child is a RecyclerView. Turning clipping off lets
        // neighbouring pages peek into the padded edges.
        val recyclerView = pager.getChildAt(0) as RecyclerView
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
                val hsv = floatArrayOf(0f, 0f, 0f)
                Color.colorToHSV(color, hsv)
                // Colourless (grey) images keep the default, others get a dark tone of their hue
                color = hsv.let {
                    if (it[0] == 0f && it[1] == 0f) defaultColor
                    else Color.HSVToColor(floatArrayOf(it[0], 0.3f, 0.2f))
                }
            } else {
                color = defaultColor
            }
            var colors = this.pageColors
            // Grows to twice the size, or to index + 1 if that is larger; new slots hold defaultColor.
            if (index >= colors.size) {
                // For example, 10 slots with index 10 gives 20, and index 40 gives 41.
                colors = IntArray(maxOf(colors.size * 2, index + 1)) { defaultColor }
                pageColors.copyInto(colors)
                this.pageColors = colors
            }
            pageColors[index] = color
            // The latest loaded image sets the solid background for the whole card.
            rootView.setBackgroundColor(color)
        }
    }
}
