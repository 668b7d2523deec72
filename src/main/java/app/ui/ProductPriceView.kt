/*
 * Inflates the themed price layout into a frame and exposes its child views through properties
 * that look each one up by ID on first access and cache it in a nullable field. The strip view
 * fills these children on each rotation and records the shown section through the shared title-tag
 * helper.
 */
package app.ui

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

class ProductPriceView(context: Context) : FrameLayout(context, null, 0) {
    @JvmField
    var llPrice: LinearLayout? = null

    @JvmField
    var llRatingSales: LinearLayout? = null

    @JvmField
    var flPromotion: FrameLayout? = null

    @JvmField
    var tvProductSalesPrice: TuxTextView? = null

    @JvmField
    var tvProductOriginalPrice: TuxTextView? = null

    @JvmField
    var ratingBar: RatingBarCompat? = null

    @JvmField
    var tvRating: TuxTextView? = null

    @JvmField
    var tvSales: TuxTextView? = null

    @JvmField
    var dividerRatingSales: View? = null

    /**
     * Width is WRAP_CONTENT (-2) and height is MATCH_PARENT (-1). The layout is inflated with
     * attach set to true, so the child views become children of this frame and findViewById on it
     * can reach them.
     */
    init {
        layoutParams = LayoutParams(
            -2,
            -1
        ).apply {
            ViewHelper.setup(this@ProductPriceView)
        }
        with(context) {
            ViewUtils.inflateLayout(
                ViewUtils.layoutInflaterOf(ContextThemeWrapper(this, R.style.y5)),
                R.layout.buy,
                this@ProductPriceView,
                true
            )
        }
    }

    /**
     * Each FromXml property follows the same pattern: it returns the cached field if set,
     * otherwise finds the child by ID and stores it; the setter replaces the cached view that
     * later reads return.
     */
    var dividerRatingSalesFromXml: View
        get() = dividerRatingSales ?: findViewById<View>(R.id.fmw).also { dividerRatingSales = it }
        set(value) {
            dividerRatingSales = value
        }

    var flPromotionFromXml: FrameLayout
        get() = flPromotion ?: findViewById<FrameLayout>(R.id.hth).also { flPromotion = it }
        set(value) {
            flPromotion = value
        }

    var llPriceFromXml: LinearLayout
        get() = llPrice ?: findViewById<LinearLayout>(R.id.mwt).also { llPrice = it }
        set(value) {
            llPrice = value
        }

    var llRatingSalesFromXml: LinearLayout
        get() = llRatingSales ?: findViewById<LinearLayout>(R.id.mx7).also { llRatingSales = it }
        set(value) {
            llRatingSales = value
        }

    var ratingBarFromXml: RatingBarCompat
        get() = ratingBar ?: findViewById<RatingBarCompat>(R.id.s2s).also { ratingBar = it }
        set(value) {
            ratingBar = value
        }

    var tvProductOriginalPriceFromXml: TuxTextView
        get() = tvProductOriginalPrice ?: findViewById<TuxTextView>(R.id.zax).also { tvProductOriginalPrice = it }
        set(value) {
            tvProductOriginalPrice = value
        }

    var tvProductSalesPriceFromXml: TuxTextView
        get() = tvProductSalesPrice ?: findViewById<TuxTextView>(R.id.zb0).also { tvProductSalesPrice = it }
        set(value) {
            tvProductSalesPrice = value
        }

    var tvRatingFromXml: TuxTextView
        get() = tvRating ?: findViewById<TuxTextView>(R.id.zcz).also { tvRating = it }
        set(value) {
            tvRating = value
        }

    var tvSalesFromXml: TuxTextView
        get() = tvSales ?: findViewById<TuxTextView>(R.id.zfk).also { tvSales = it }
        set(value) {
            tvSales = value
        }

    companion object {
        const val DEFAULT_INDEX = 0

        // The combined price/volume/rate tag is never overwritten
        @JvmStatic
        fun recordTitleTag(value: String) {
            // Every other current value is replaced, so the tag follows whichever section bindItem
            // showed last unless the combined value is already set.
            if (TitleTagTracker.titleTag != "title_price_volume_rate") {
                TitleTagTracker.titleTag = value
            }
        }
    }
}
