/*
 * Binds a template item of type 3 into a container, reading its fields by position. Index 0
 * supplies the product image and count, index 1 the title text, and index 2 the cover image. Each
 * matching bind clears four flags and loads the two images, either directly into their views or,
 * when a change callback is set, as ARGB_8888 prefetches through listeners. It then redraws the
 * count badge and the title. The badge is hidden up front and shown again only for a non-empty
 * product image with a positive count.
 */
package app.ui

import android.graphics.Bitmap
import android.view.View
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateItem
import com.ss.android.ugc.tiktok.lite.R
import kotlin.Unit
import kotlin.jvm.functions.Function0

/**
 * The views are looked up lazily on the container, after init has installed the sub-layout.
 */
internal class ProductCountBadgeHolder(val holder: ContainerLayout) : SizeChartItemBinder {
    @JvmField
    var loadCallback: Function0<Unit>? = null
    /**
     * Set true by the lambda that bind passes to TextBinder4.bindText, and cleared at the start of
     * each matching bind.
     */
    var badgeLoaded = false
    /**
     * Set true in bind when the field at that index is absent or has no non-empty image URL.
     */
    var productImageMissing = false
    var coverImageMissing = false
    /**
     * Cleared on every matching bind but never set true in this class.
     */
    var badgeMissing = false

    private val coverImageView by lazy { holder.findViewById<SmartImageView>(R.id.c0l) }
    private val productImageView by lazy { holder.findViewById<SmartImageView>(R.id.cho) }
    private val badgeView by lazy { holder.findViewById<TuxTextView>(R.id.d2z) }
    private val titleView by lazy { holder.findViewById<TuxTextView>(R.id.d6t) }

    init {
        holder.setSubLayoutId(R.layout.bvx)
    }

    override fun setChangeCallback(callback: Function0<Unit>) {
        loadCallback = callback
    }

    override fun bind(item: TemplateItem) {
        // Other item types return without touching the views or the flags.
        if (item.type != 3) {
            return
        }
        badgeLoaded = false
        productImageMissing = false
        coverImageMissing = false
        badgeMissing = false
        TextBinder4.bindText(holder, item.imageUrl) { badgeLoaded = true }

        val fields = item.fields
        // getOrNull keeps a short list from throwing: with only two fields, the cover lookup
        // yields null and coverImageMissing becomes true.
        val coverField = fields.getOrNull(2)
        val coverData = coverField?.fieldData
        val coverProduct = coverData?.fieldProduct
        val coverImageUrl = coverProduct?.productImage
        val coverImageView = coverImageView
        if (coverImageUrl != null && coverImageUrl.length != 0) {
            // With no callback, a plain load is submitted against the view; with one, the image is
            // prefetched through a listener given the view, this holder and the code 7 (8 for the
            // product image below).
            if (loadCallback == null) {
                val request = ImageLoader11.request(coverImageUrl)
                request.target = coverImageView
                ViewUtils5.submit(request)
            } else {
                val request = ImageLoader11.request(coverImageUrl)
                request.context = holder.context
                request.bitmapConfig = Bitmap.Config.ARGB_8888
                request.prefetchWithListener(ImageLoadListener31(coverImageView, this, 7))
            }
        } else {
            coverImageMissing = true
        }

        val productField = fields.getOrNull(0)
        val productData = productField?.fieldData
        val productInfo = productData?.fieldProduct
        val productImageUrl = productInfo?.productImage
        val productImageView = productImageView
        if (productImageUrl != null && productImageUrl.length != 0) {
            if (loadCallback == null) {
                val request = ImageLoader11.request(productImageUrl)
                request.target = productImageView
                ViewUtils5.submit(request)
            } else {
                val request = ImageLoader11.request(productImageUrl)
                request.context = holder.context
                request.bitmapConfig = Bitmap.Config.ARGB_8888
                request.prefetchWithListener(ImageLoadListener31(productImageView, this, 8))
            }
        } else {
            productImageMissing = true
        }

        // Hiding the badge first keeps a count from an earlier bind off screen when this item has
        // none.
        ViewVisibility4.setVisibility(View.GONE, badgeView)
        if (StringParser.isNotEmpty(productImageUrl)) {
            val productCount = productInfo?.productCount
            // For example, a count of 3 shows "3", while a count of 0 or null leaves the badge
            // hidden.
            if (productCount != null && productCount > 0) {
                ViewVisibility4.setVisibility(0, badgeView)
                badgeView.text = productCount.toString()
                val badgeViewRef = badgeView
                // The background uses the resolved theme colour, with 6dp rounding on the left
                // corners only.
                val background = GradientDrawableBuilder()
                background.defaultColor = ThemeAttrResolver2.resolveColor(R.attr.dt, holder.context)
                background.topLeftRadius = DensityUtils9.dpToPx(6.0).toFloat()
                background.bottomLeftRadius = DensityUtils9.dpToPx(6.0).toFloat()
                badgeViewRef.setBackground(background.build(holder.context))
            }
        }

        val titleField = fields.getOrNull(1)
        val titleData = titleField?.fieldData
        // The title changes only when field 1 carries text; otherwise it keeps the previous bind's
        // value.
        if (titleData != null) {
            val fieldText = titleData.fieldText
            if (fieldText != null) {
                titleView.text = fieldText.content
                TextBinder4.setLineLimit(titleView, fieldText.lineLimit)
            }
        }
    }
}
