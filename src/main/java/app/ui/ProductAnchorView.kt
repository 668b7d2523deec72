/*
 * Binds one product anchor row in three states: a keyword chip from an EnhancedProduct, a plain
 * product title, or hidden. The layout is inflated in init and its child views are looked up once
 * as nullable fields, so every later use checks them for null. bindAnchor records the chosen
 * product in currentProduct, and bindProduct falls back to that field when the enhanced product
 * has no keyword, so bindAnchor must run first for that fallback to show anything. Both title
 * paths go through the shared RESOLVER's displayTitle, which gives null when the anchor count is
 * zero or less or no product is given.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.ImageUrlModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.EnhancedProduct
import com.ss.android.ugc.aweme.feed.model.getTotalProductAnchors
import com.ss.android.ugc.aweme.feed.model.search.ProductAnchor
import com.ss.android.ugc.aweme.search.ecom.data.Product
import com.ss.android.ugc.aweme.search.model.Image
import com.ss.android.ugc.tiktok.lite.R

class ProductAnchorView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {
    /**
     * Runs before the field initializers below because it is declared first, so each findViewById
     * already sees the inflated children.
     */
    init {
        inflate(context, R.layout.f8u, this)
    }

    /** The product whose title is shown when no keyword chip is shown. */
    @JvmField
    var currentProduct: Product? = null

    /**
     * Null when the inflated layout has no view with this id; the bind methods skip padding
     * changes in that case.
     */
    @JvmField
    val mainContainer: LinearLayout? =
        findViewById<LinearLayout?>(R.id.g57)
    @JvmField
    val containerLayout: ConstraintLayout? =
        findViewById<ConstraintLayout?>(R.id.wwn)
    @JvmField
    val titleText: TextView? =
        findViewById<TextView?>(R.id.video_anchor_text)
    @JvmField
    val iconView: TuxIconView? =
        findViewById<TuxIconView?>(R.id.r9m)
    @JvmField
    val labelImage: SmartImageView? =
        findViewById<SmartImageView?>(R.id.r9n)
    @JvmField
    val arrowView: ImageView? =
        findViewById<ImageView?>(R.id.video_anchor_arrow)
    @JvmField
    val anchorFrame: FrameLayout? =
        findViewById<FrameLayout?>(R.id.vpc)
    @JvmField
    val primaryText: TuxTextView? =
        findViewById<TuxTextView?>(R.id.vpe)
    @JvmField
    val previewImage: SmartImageView? =
        findViewById<SmartImageView?>(R.id.vpa)
    @JvmField
    val secondaryText: TuxTextView? =
        findViewById<TuxTextView?>(R.id.vpd)
    @JvmField
    val weakContainer: LinearLayout? =
        findViewById<LinearLayout?>(R.id.weak_container)

    /** Hides the anchor frame, the weak container and this view. */
    fun hideAnchor() {
        // 8 is the value of View.GONE; the chip and frame helpers below take 0 (View.VISIBLE) or
        // 8.
        if (anchorFrame != null) {
            ViewUtils5.setVisibility(8, anchorFrame)
        }
        if (weakContainer != null) {
            ViewUtils5.setVisibility2(8, weakContainer)
        }
        ViewHelper2.hideView(this)
    }

    /**
     * Shows the keyword chip of [product], or else the title of [currentProduct].
     * Returns whether the anchor is shown.
     */
    fun bindProduct(aweme: Aweme?, product: EnhancedProduct?): Boolean {
        // With no enhanced product there is nothing to show, and any earlier chip or title is
        // hidden.
        if (product == null) {
            hideAnchor()
            return false
        }
        if (StringParser.isNotEmpty(product.getKeyword())) {
            if (titleText != null) titleText.text = product.getKeyword()
            // Only the keyword branch honours the product's arrow flag; the label-icon branch
            // below shows the arrow regardless.
            if (product.getHasArrow()) {
                ViewHelper2.showView(arrowView)
            } else {
                ViewHelper2.hideView(arrowView)
            }
            // Big-sale icon, when its feature switch is on.
            if (product.bigSaleIcon != null && FeatureFlag13.flag.value) {
                ViewHelper2.hideView(iconView)
                ViewHelper2.showView(labelImage)
                if (labelImage != null) {
                    val smartView = labelImage
                    val byContext = ThemeUtils.isDark(labelImage.context)
                    val bigSaleIcon = product.bigSaleIcon
                    // The dark or light variant is chosen by the view's own context theme, so a
                    // themed parent decides which image loads.
                    val bigSaleIconImage: Image? = ( if (byContext)
                        bigSaleIcon?.labelImageDark
                    else
                        bigSaleIcon?.labelImageLight )
                    val im = ImageLoader11.requestFor(ImageUrlModel(bigSaleIconImage?.uri, bigSaleIconImage?.urlList))
                    im.target = smartView
                    ViewUtils5.bindRequest(im)
                }
            } else if (product.labelIcon != null) {
                // Label icon.
                ViewHelper2.hideView(iconView)
                ViewHelper2.showView(labelImage)
                if (labelImage != null) {
                    val smartView = labelImage
                    val byContext2 = ThemeUtils.isDark(labelImage.context)
                    val labelIcon = product.labelIcon
                    val labelIconImage: Image? = ( if (byContext2)
                        labelIcon?.labelImageDark
                    else
                        labelIcon?.labelImageLight )
                    val im2 = ImageLoader11.requestFor(ImageUrlModel(labelIconImage?.uri, labelIconImage?.urlList))
                    im2.target = smartView
                    ViewUtils5.bindRequest(im2)
                }
                // With a label icon the row gets 8dp padding and a 2dp margin, narrower than the
                // 10dp and 4dp used when only the default icon shows.
                if (mainContainer != null) {
                    PaddingUtils.applyPadding(DimensionUtils2.px(DpConverter2.dp(8)), mainContainer)
                }
                if (containerLayout != null) {
                    DimensionUtils.applyMargin(DimensionUtils2.px(DpConverter2.dp(2)), containerLayout)
                }
                ViewHelper2.showView(arrowView)
            } else {
                if (mainContainer != null) {
                    PaddingUtils.applyPadding(DimensionUtils2.px(DpConverter2.dp(10)), mainContainer)
                }
                if (containerLayout != null) {
                    DimensionUtils.applyMargin(DimensionUtils2.px(DpConverter2.dp(4)), containerLayout)
                }
                ViewHelper2.showView(iconView)
                ViewHelper2.hideView(labelImage)
            }
            // The keyword chip lives in the weak container, so it is shown and the anchor frame is
            // hidden.
            if (weakContainer != null) {
                ViewUtils5.setVisibility2(0, weakContainer)
            }
            if (anchorFrame != null) {
                ViewUtils5.setVisibility(8, anchorFrame)
            }
            ViewHelper2.showView(this)
            ViewTouchUtils.setPressedForeground(this, 0.0f)
            return true
        }
        // Fallback path: uses whatever bindAnchor last stored; if it never ran, currentProduct is
        // null and displayTitle returns null.
        val product0 = currentProduct
        val totalProductAnchors = getTotalProductAnchors(aweme)
        // Example: with 2 anchors and an empty elasticTitle, the product's plain title is shown;
        // with 0 anchors nothing is shown.
        val display = Companion.RESOLVER.displayTitle(product0, totalProductAnchors)
        if (display == null) {
            hideAnchor()
            return false
        }
        ViewHelper2.showView(this)
        if (containerLayout != null) {
            DimensionUtils.applyMargin(DimensionUtils2.px(DpConverter2.dp(4)), containerLayout)
        }
        ViewHelper2.showView(iconView)
        ViewHelper2.hideView(labelImage)
        if (titleText != null) titleText.text = display
        ViewTouchUtils.setPressedForeground(this, 0.0f)
        return true
    }

    /** Shows the title of the anchor's product matching [keyword], or of its first product. */
    fun bindAnchor(
        aweme: Aweme?,
        anchor: ProductAnchor?,
        keyword: String?
    ): Boolean {
        // The title-only state never shows an arrow, unlike the keyword branch of bindProduct.
        ViewHelper2.hideView(arrowView)
        val product1 = anchor?.productList?.let { ListUtils17.firstOrNull(it) }
        // The first product must have a non-empty id before any product is picked, even when a
        // keyword would pick another one.
        val notEmpty = product1?.productId()?.isNotEmpty() == true
        if (notEmpty) {
            currentProduct = product1
            if (StringParser.isNotEmpty(keyword)) {
                // The keyword is compared with product ids, not titles; with no match the first
                // product stays current. For ids "a","b" and keyword "b", the second product is
                // used.
                val product = anchor?.productList?.let { products ->
                    products.firstOrNull { it.productId() == keyword } ?: currentProduct
                } ?: currentProduct
                currentProduct = product
            }
            val product0 = currentProduct
            val totalProductAnchors = getTotalProductAnchors(aweme)
            val display = Companion.RESOLVER.displayTitle(product0, totalProductAnchors)
            if (display != null) {
                ViewHelper2.showView(this)
                if (iconView != null) {
                    ViewUtils5.setVisibility4(iconView, 0)
                }
                if (labelImage != null) {
                    ViewUtils5.setVisibility3(8, labelImage)
                }
                if (weakContainer != null) {
                    ViewUtils5.setVisibility2(0, weakContainer)
                }
                if (anchorFrame != null) {
                    ViewUtils5.setVisibility(8, anchorFrame)
                }
                if (titleText != null) titleText.text = display
                ViewTouchUtils.setPressedForeground(this, 0.0f)
                return true
            }
            hideAnchor()
            return false
        }
        // Only this view is hidden here; currentProduct keeps its earlier value.
        ViewHelper2.hideView(this)
        return false
    }

    /** Enables / disables the marquee scroll on the anchor title. */
    fun setMarquee(enabled: Boolean) {
        // A TextView only scrolls a marquee while it is selected, so isSelected is set together
        // with the ellipsize mode below.
        if (enabled) {
            if (titleText != null) {
                titleText.ellipsize = TextUtils.TruncateAt.MARQUEE
            }
        } else {
            if (titleText != null) {
                titleText.ellipsize = TextUtils.TruncateAt.END
            }
        }
        if (titleText != null) {
            titleText.isSelected = enabled
        }
    }

    /**
     * AnchorProductResolver has no fields, so one instance can serve every anchor view.
     */
    companion object {
        @JvmField
        val RESOLVER: AnchorProductResolver = AnchorProductResolver()
    }
}
