/*
 * Binds a template item of type 9 into a container, filling a product image, an optional giveaway
 * click image, a title, a badge and an empty-state image from the item's named fields. Each
 * matching bind first clears five status flags and then walks the fields in a fixed order. Each
 * image URL either goes straight to its view or, once setChangeCallback has stored a callback, is
 * prefetched through a listener that receives the view and this holder. Which of these two paths
 * bind takes therefore depends on whether setChangeCallback ran before it, and isReady combines
 * the status flags.
 */
package app.ui

import android.graphics.Bitmap
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateItem
import com.ss.android.ugc.tiktok.lite.R
import kotlin.Unit
import kotlin.jvm.functions.Function0

/**
 * The views are found lazily on the passed container, so each lookup happens on first use, after
 * init has set the sub-layout.
 */
internal class BillboardGiveawayHolder(val holder: ContainerLayout) : SizeChartItemBinder {
    @JvmField
    var loadCallback: Function0<Unit>? = null
    /**
     * Set true by the lambda that bind passes to TextBinder4.bindText, and cleared at the start of
     * each matching bind.
     */
    var textReady = false
    /**
     * These three flags are set true in bind when the matching field has no non-empty image URL,
     * and are reset on each matching bind.
     */
    var productImageMissing = false
    var emptyImageMissing = false
    var giveawayImageMissing = false
    /**
     * Cleared on every matching bind and never set true in this class; isReady needs it false.
     */
    var hasPendingLoad = false

    private val emptyImageView by lazy { holder.findViewById<SmartImageView>(R.id.c0i) }
    private val productImageView by lazy { holder.findViewById<SmartImageView>(R.id.c0m) }
    private val titleTextView by lazy { holder.findViewById<TuxTextView>(R.id.d6t) }
    /**
     * Declared nullable, unlike the other views, and bind checks it before every use.
     */
    private val giveawayView: SmartImageView? by lazy { holder.findViewById<SmartImageView>(R.id.cmy) }
    private val badgeTextView by lazy { holder.findViewById<TuxTextView>(R.id.d37) }

    init {
        // Installs the sub-layout that the lazy view lookups search.
        holder.setSubLayoutId(R.layout.bvv)
    }

    // True once every part has settled and nothing is pending.
    fun isReady(): Boolean {
        return textReady && productImageMissing && emptyImageMissing && giveawayImageMissing && !hasPendingLoad
    }

    override fun setChangeCallback(callback: Function0<Unit>) {
        loadCallback = callback
    }

    override fun bind(item: TemplateItem) {
        // Items of any other type return at once, leaving the views and flags from the previous
        // bind unchanged.
        if (item.type != 9) {
            return
        }
        // Resetting here makes isReady describe only the current item when the holder is rebound.
        textReady = false
        productImageMissing = false
        emptyImageMissing = false
        giveawayImageMissing = false
        hasPendingLoad = false
        TextBinder4.bindText(holder, item.imageUrl) { textReady = true }

        val fields = item.fields
        val productField = fields.find { it.fieldName == "product_image" }
        val productImageUrl = productField?.fieldData?.fieldProduct?.productImage
        val productImageView = productImageView
        if (productImageUrl != null && productImageUrl.length != 0) {
            ViewVisibility4.setVisibility(0, productImageView)
            // Without a change callback the request is submitted against the view; with one, it is
            // prefetched as an ARGB_8888 bitmap through a listener given the view, this holder and
            // the code 6.
            if (loadCallback == null) {
                val request = ImageLoader11.request(productImageUrl)
                request.target = productImageView
                ViewUtils5.submit(request)
            } else {
                val request = ImageLoader11.request(productImageUrl)
                request.context = holder.context
                request.bitmapConfig = Bitmap.Config.ARGB_8888
                request.prefetchWithListener(ImageLoadListener31(productImageView, this, 6))
            }
        } else {
            productImageMissing = true
        }

        // The same non-empty test decides visibility: without a product image, both the product
        // and giveaway views are hidden and the giveaway flag is set.
        if (StringParser.isNotEmpty(productImageUrl)) {
            val giveawayInfo = item.giveawayInfo
            val activityStatus = giveawayInfo?.activityStatus
            val giveawayView = giveawayView

            // The giveaway image is shown only for activityStatus 2 with the view present; any
            // other status, a null giveawayInfo or an absent view hides it and sets the flag.
            if (activityStatus == 2 && giveawayView != null) {
                ViewVisibility4.setVisibility(0, giveawayView)
                val clickField = fields.find { it.fieldName == "giveaway_click_image" }
                val clickImageUrl = clickField?.fieldData?.fieldProduct?.productImage
                val clickImageView = giveawayView
                // With status 2 but no click URL, the view stays visible, no request is made, and
                // the flag is still set.
                if (clickImageUrl != null && clickImageUrl.length != 0) {
                    if (loadCallback == null) {
                        val request = ImageLoader11.request(clickImageUrl)
                        request.target = clickImageView
                        ViewUtils5.submit(request)
                    } else {
                        val request = ImageLoader11.request(clickImageUrl)
                        request.context = holder.context
                        request.bitmapConfig = Bitmap.Config.ARGB_8888
                        request.prefetchWithListener(ImageLoadListener31(clickImageView, this, 5))
                    }
                } else {
                    giveawayImageMissing = true
                }
            } else {
                giveawayImageMissing = true
                giveawayView?.let { ViewVisibilityUtils3.hideView(it) }
            }
        } else {
            ViewVisibilityUtils3.hideView(productImageView)
            giveawayImageMissing = true
            giveawayView?.let { ViewVisibilityUtils3.hideView(it) }
        }

        // The title changes only when the "customize_text" field carries text; otherwise the view
        // keeps the previous bind's value.
        val titleField = fields.find { it.fieldName == "customize_text" }
        val titleData = titleField?.fieldData
        if (titleData != null) {
            val fieldText = titleData.fieldText
            if (fieldText != null) {
                titleTextView.text = fieldText.content
                TextBinder4.setLineLimit(titleTextView, fieldText.lineLimit)
            }
        }

        // A null result hides the badge; otherwise its text colour follows the same status-2 test
        // used for the giveaway image.
        val badgeText = EffectTemplateHelper.resolveText(item, null)
        if (badgeText != null) {
            badgeTextView.text = badgeText
            val badgeView = badgeTextView
            val giveawayInfo = item.giveawayInfo
            val activityStatus = giveawayInfo?.activityStatus
            if (giveawayInfo != null && activityStatus != null && activityStatus == 2) {
                badgeView?.setTextColorRes(R.attr.v5)
            } else {
                badgeView?.setTextColorRes(R.attr.a0u)
            }
            ViewVisibility4.setVisibility(0, badgeTextView)
        } else {
            ViewVisibilityUtils3.hideView(badgeTextView)
        }

        val emptyField = fields.find { it.fieldName == "product_image_empty" }
        val emptyProductImage = emptyField?.fieldData?.fieldProduct?.productImage
        val emptyImageView = emptyImageView
        // The empty-state image is never hidden here; only its load or its missing flag changes.
        if (emptyProductImage != null && emptyProductImage.length != 0) {
            if (loadCallback == null) {
                val request = ImageLoader11.request(emptyProductImage)
                request.target = emptyImageView
                ViewUtils5.submit(request)
            } else {
                val request = ImageLoader11.request(emptyProductImage)
                request.context = holder.context
                request.bitmapConfig = Bitmap.Config.ARGB_8888
                request.prefetchWithListener(ImageLoadListener31(emptyImageView, this, 4))
            }
        } else {
            emptyImageMissing = true
        }
    }
}
