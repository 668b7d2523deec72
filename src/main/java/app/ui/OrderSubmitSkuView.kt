/*
 * Fills the SKU card of the order submit page: the current price, a struck-through original price,
 * a title or subtitle, a one-line guideline summary built from icon and text spans, the product
 * image and a quantity counter. The layout is inflated into this view at construction, and each
 * setter then writes into the bound child views. Quantity values, listeners and the SKU id are
 * handed to the embedded counter view. Callers can also reach that counter view, and its input
 * field, directly through the getters.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.poi.osp.repo.model.Guidelines
import com.ss.android.ugc.tiktok.lite.R
import unnamed.LsResourceTokenMapSettings

class OrderSubmitSkuView constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding by viewBinding(PoiOrderSubmitSkuViewBinding::bind)

    init {
        // Inflates the layout with this view as parent and attaches it, so the children the
        // binding finds are this view's own.
        context.asLayoutInflater().bind(R.layout.e_e, this, true)
    }

    fun hideTip() {
        binding.tipView.hide()
    }

    fun isTipVisible(): Boolean {
        return binding.tipView.visibility == View.VISIBLE
    }

    fun setPriceText(price: String?, prefix: String?) {
        // The current price has a larger price size than currency size (72 against 32) and no
        // strike-through, unlike setOriginalPrice.
        val priceSpan = PriceSpanBuilder()
            .apply {
                setPrice(0, price, prefix, "")
                this.priceTextSize = 72
                this.currencyTextSize = 32
                this.textColorAttr = R.attr.a0r
                this.isLineThrough = false
            }.build(context)
        binding.priceView.text = priceSpan
    }

    fun setTitleOrSubtitle(subtitle: String?, productName: String?) {
        // Product name wins over subtitle: with both present, only the title layout shows. The
        // subtitle shows only when the name has no content, and with neither, both are hidden.
        if (hasContent(productName)) {
            binding.titleLayout.show()
            binding.titleView.text = productName
            binding.subtitleView.hide()
        } else if (hasContent(subtitle)) {
            binding.subtitleView.text = subtitle
            binding.subtitleView.show()
            binding.titleLayout.hide()
        } else {
            binding.titleLayout.hide()
            binding.subtitleView.hide()
        }
    }

    fun bindGuidelines(guidelines: Guidelines?, onClick: SkuListViewAllAction) {
        val infoItems = guidelines?.infoItems
        // Null guidelines or an empty item list hide the whole block and return before any click
        // listener is bound.
        if (infoItems.isNullOrEmpty()) {
            binding.guidelinesLayout.hide()
            return
        }
        binding.guidelinesLayout.show()
        val spanBuilder = SpannableStringBuilder()
        // A single separator view is inflated here and shared by every separator span in the line.
        val separaterView = inflateView(R.layout.e_4, context.asLayoutInflater(), null)

        // Each item is built in order: a separator after a space (from the second item on), then
        // an optional icon wrapped in spaces, then the item text.
        infoItems.forEachIndexed { index, element ->
            if (index > 0) {
                spanBuilder.append(" ")
                val separatorSpan = ViewSpan(separaterView)
                // The span covers only the space just appended: a length of 10 after the append
                // gives the range 9 to 10.
                val start = spanBuilder.length - 1
                val end = spanBuilder.length
                try {
                    spanBuilder.setSpan(separatorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } catch (e: Throwable) {
                    // a span that cannot be applied is skipped
                }
            }
            // The icon is added only when the settings map the icon URL to a token; otherwise the
            // item starts straight with its text.
            val iconToken = LsResourceTokenMapSettings.getIconToken(context, element.iconUrl.orEmpty())
            iconToken?.let { res ->
                spanBuilder.append(" ")
                val iconSpanBuilder = IconSpanBuilder()
                iconSpanBuilder.icon = res.iconRawRes
                // colorType 2 marks a highlighted item, whose icon and text both take the a12
                // color; other items get a0t on the icon and no text color span.
                iconSpanBuilder.colorAttr = if (element.colorType == 2)
                    R.attr.a12 else R.attr.a0t
                iconSpanBuilder.width = roundToPx(16.dp)
                iconSpanBuilder.height = roundToPx(16.dp)
                // 2: center alignment
                val iconSpan = iconSpanBuilder.build(2, context)
                val start = spanBuilder.length - 1
                val end = spanBuilder.length
                try {
                    spanBuilder.setSpan(iconSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                } catch (e: Throwable) {
                    // a span that cannot be applied is skipped
                }
                // Trailing space so the icon does not touch the item text.
                spanBuilder.append(" ")

            }
            spanBuilder.append(element.value)
            if (element.colorType == 2) {
                // When a12 does not resolve, the color falls back to -1, which as an ARGB int is
                // opaque white.
                val colorSpan = ForegroundColorSpan(resolveThemedColor(R.attr.a12, context) ?: -1)
                // Start is counted back from the end by the text length, so only this item's text
                // is colored. A null value counts as length 0, which gives an empty range.
                val start = spanBuilder.length - element.value?.length.orZero()
                val end = spanBuilder.length
                try {
                    spanBuilder.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } catch (e: Throwable) {
                    // a span that cannot be applied is skipped
                }
            }
        }
        binding.guidelineText.text = spanBuilder
        // The listener sits on the whole guideline block and hands the clicked view to the action.
        bindClickListener(View.OnClickListener { onClick.invoke(it) }, binding.guidelinesLayout)
    }

    fun setOriginalPrice(price: String?, prefix: String?) {
        // The original price uses the same size for price and currency, the a0z color and a
        // strike-through.
        val priceSpan = PriceSpanBuilder()
            .apply {
                setPrice(0, price, prefix, "")
                this.priceTextSize = 71
                this.currencyTextSize = 71
                this.textColorAttr = R.attr.a0z
                this.isLineThrough = true
            }.build(context)
        binding.originalPriceView.text = priceSpan
    }

    fun setQuantity(number: Int, needCommit: Boolean) {
        val counter = binding.skuCounter
        // The quantity is stored on the counter first, then updateQuantity applies it, with
        // needCommit passed through as given.
        counter.quantity = number
        counter.updateQuantity(needCommit)
    }

    fun setQuantityLimits(maxQuantity: Int, minQuantity: Int, step: Int) {
        val counter = binding.skuCounter
        // A step of zero or less becomes 1, which also keeps the division below from dividing by
        // zero.
        val actualStep = if (step <= 0) {
            1
        } else {
            step
        }
        counter.step = actualStep
        // round the maximum down to a multiple of the step
        counter.maxQuantity = maxQuantity / actualStep * actualStep
        // The minimum is raised to at least one step. For example, max 10, min 1 and step 3 give
        // step 3, max 9 and min 3.
        counter.minQuantity = if (minQuantity < actualStep) actualStep else minQuantity
    }

    fun setTipText(text: String?) {
        // Empty text leaves the tip as it was; only hideTip hides it.
        if (hasContent(text)) {
            binding.tipView.show()
            binding.tipView.text = text
        }
    }

    fun getInputView(): EditText {
        return binding.skuCounter.inputView
    }

    fun getSkuCounterView(): PoiSkuCounterView {
        return binding.skuCounter
    }

    fun setClickProductQuantityListener(clickProductQuantity: () -> Unit) {
        binding.skuCounter.setClickProductQuantityListener(clickProductQuantity)
    }

    fun setQuantityChangeListener(listener: (quantity: Int, type: String) -> Unit) {
        binding.skuCounter.setQuantityChangeListener(listener)
    }

    fun setQuantityHint(hint: String?) {
        if (hasContent(hint)) {
            binding.quantityHintView.text = hint
            binding.quantityHintView.show()
        } else {
            binding.quantityHintView.hide()
        }
    }

    fun setQuantityHitLimitListener(quantityHitLimit: (result: QuantityLimitResult) -> Unit) {
        binding.skuCounter.setQuantityHitLimitListener(quantityHitLimit)
    }

    fun setSkuId(id: String?) {
        binding.skuCounter.setSkuId(id)
    }

    fun setSkuImage(url: UrlModel?) {
        val placeHolderColor = resolveThemedColor(R.attr.c6, context)
        // The image is requested only when the c6 placeholder color resolves; otherwise nothing is
        // loaded and the image view keeps its current content.
        if (placeHolderColor != null) {
            val request = loadImage(url.toImageUrlModel())
            request.placeholder = ColorDrawable(placeHolderColor)
            request.logBizName("poi_order_submit", "poi_order_submit_sku_image")
            request.target = binding.skuImageView
            submitImageRequest(request)
        }
    }

    fun setSkuSubtitle(subtitle: String?) {
        binding.skuSubtitleView.text = subtitle
    }

    fun setSkuTitle(productName: String?) {
        binding.skuTitleView.text = productName
    }

    fun setUIForSheet(isOpen: Boolean) {
        // When open, the title gets 32dp as the last padding value and one line; otherwise it gets
        // 16dp and two lines.
        setPaddingValues(binding.skuTitleView, 0, 0, roundToPx((if (isOpen) 32 else 16).dp))
        binding.skuTitleView.maxLines = if (isOpen) 1 else 2
    }

}
