/*
 * Shows a product's offer price, struck-through original price, promotion marker, discount tag and
 * name inside a ConstraintLayout whose children are inflated under a fixed theme. Construction
 * inflates the layout into this view, and setData then fills each child from a PoiBizInfo. Both
 * prices are built by PriceSpanBuilder, with text colors resolved from the themed context.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.ss.android.ugc.aweme.poi.uiwidget.gallery.PoiBizInfo
import com.ss.android.ugc.tiktok.lite.R

class PoiReviewPriceView : ConstraintLayout {

    // Themed context used to inflate the layout and resolve price colors
    val darkContext: ContextThemeWrapper

    /**
     * Delegates with defStyleAttr 0, so no default style attribute is applied.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Wrapping the context in R.style.y5 makes the inflated views and the color lookups in
        // setData read that theme rather than the host's.
        darkContext = ContextThemeWrapper(context, R.style.y5)
        // attachToRoot true adds the layout's children directly under this view.
        LayoutInflater.from(darkContext).inflate(R.layout.e6h, this, true)
    }

    fun setData(bizInfo: PoiBizInfo?) {
        // This container is made visible on every call, even when bizInfo is null.
        findViewById<View>(R.id.ql4).visible()
        val priceInfo = bizInfo?.priceInfo

        val offerPriceView: TextView? = findViewById(R.id.ql7)
        val offerPriceBuilder = PriceSpanBuilder()
        // Missing bizInfo or price fields become empty strings, so the span is still built rather
        // than skipped.
        offerPriceBuilder.setPrice(0, priceInfo?.offerPrice.orEmpty(), priceInfo?.currencySymbol.orEmpty(), "")
        offerPriceBuilder.priceFontType = 33
        offerPriceBuilder.currencyFontType = 13
        // If the attribute cannot be resolved, -1 is used, which as an ARGB int is opaque white.
        offerPriceBuilder.setTextColor(resolveColorAttr(R.attr.a11, darkContext) ?: -1)
        offerPriceBuilder.strikeThrough = false
        val offerPriceText = offerPriceBuilder.build(context)
        offerPriceView?.text = offerPriceText

        val originalPriceView: TextView? = findViewById(R.id.ql6)
        val originalPriceBuilder = PriceSpanBuilder()
        originalPriceBuilder.setPrice(0, priceInfo?.originalPrice.orEmpty(), priceInfo?.currencySymbol.orEmpty(), "")
        originalPriceBuilder.priceFontType = 71
        originalPriceBuilder.currencyFontType = 71
        originalPriceBuilder.setTextColor(resolveColorAttr(R.attr.a0u, darkContext) ?: -1)
        // Only the original price is struck through; the offer price above sets this to false.
        originalPriceBuilder.strikeThrough = true
        val originalPriceText = originalPriceBuilder.build(context)
        originalPriceView?.text = originalPriceText

        findViewById<View>(R.id.ql2)?.run {
            // Shown only when isUsePromotion is exactly true; false, null or missing price info
            // hide it with gone.
            if (priceInfo?.isUsePromotion == true) visible() else gone()
        }
        findViewById<TextView>(R.id.ql3)?.run {
            // The tag is shown and its text set only when non-empty; otherwise the view is hidden
            // and its previous text is left in place.
            if (priceInfo?.discountTag.isNotNullOrEmpty()) {
                visible()
                text = priceInfo?.discountTag
            } else {
                gone()
            }
        }
        findViewById<TextView>(R.id.ql5)?.run {
            // A null bizInfo or product name sets null text, which leaves the TextView empty.
            text = bizInfo?.productName
        }
    }
}
