/*
 * Renders a product price block with an available price, an origin price and a discount tag, laid
 * out in two rows whose contents and order come from the price style config. bindModel must run
 * first. It stores the model that the priceComponent and priceConfig getters read again on every
 * access, then styles and fills the views. When the display mode is 1 and hide text is present, it
 * swaps the price views for a single hide-text view. The update methods later change one element
 * at a time and check the stored model or display mode before doing so. bindPriceText composes the
 * available price for both bindModel and setEllipsizedText, so both paths give the same segment
 * order.
 */
package app.ui

import android.text.TextUtils
import android.view.ViewGroup
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.style.DiscountTag
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.api.protocol.TextStyle
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.component.price.PriceConfig
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.core.style.AbsMuralComponentStyle
import com.ss.android.ugc.tiktok.lite.R
import java.util.LinkedHashMap
import kotlin.jvm.internal.AwS135S1200000_29
import kotlin.jvm.internal.AwS625S0100000_29
import kotlin.text.a0
import kotlin.text.u

/**
 * Each of the four views may be null, and every method checks the view before touching it, so a
 * missing element is skipped rather than created (the hide view is the one exception).
 */
class PriceComponent3(layout: PriceLayoutView) : FadeableView<PriceLayoutView, StyleObjectParser>(layout) {
    var priceHideView: TuxTextView? = null
    var availablePriceView: TuxTextView? = null
    var originPriceView: TuxTextView? = null
    var discountTagView: TuxTextView? = null

    /**
     * Only bindModel assigns this. Because the getters below recompute from it, replacing the
     * model changes what every later update call sees.
     */
    var model: StyleObjectParser? = null

    /**
     * Yields null when there is no model or the model has no component, which sends every caller
     * to its empty or default branch.
     */
    private val priceComponent: PriceComponent?
        get() = this.model?.component as PriceComponent?

    private val priceConfig: PriceConfig?
        get() = (this.model?.style as AbsMuralComponentStyle?)?.extraStyle as PriceConfig?

    fun createPriceHideView(): TuxTextView {
        // Used only by bindModel, and only the first time hide mode is shown, so at most one such
        // view is built per instance.
        var view = TuxTextView(this.context, null, 6, 0)
        view.setEllipsize(TextUtils.TruncateAt.END)
        view.setMaxLines(1)
        view.setTextAlignment(5)
        return view
    }

    /**
     * Appends segments to the given builder in reading order. For a prefix "From" in left-to-right
     * layout the order is prefix, one space, then whatever the runner appends. In right-to-left
     * layout it is the runner output, the space, then the prefix.
     */
    fun bindPriceText(spannedTextBuilder: SpannedTextBuilder, text: String) {
        var priceText = text
        val component = priceComponent
        val config = priceConfig
        val pricePrefix = component?.priceInfo?.pricePrefix
        val currency = component?.priceInfo?.currency() ?: ""
        // Falls back to 1 when there is no price info, and is handed to the runner unchanged.
        val symbolPosition = component?.priceInfo?.symbolPosition ?: 1
        val showCurrencySpace = component?.priceInfo?.showCurrencySpace
        val formatAvailablePrice = config?.formatAvailablePrice
        val prefixStyle = config?.prefix
        val currencyStyle = config?.currency
        // The currency symbol is rendered as its own part, so it is taken out of the price text
        if (StringChecks.isNotEmpty(currency) && a0.LJJIIJZLJL(text, currency, false)) {
            priceText = u.LJJI(text, currency, "", false)
        }
        var prefixPart: SpannedTextPart? = null
        // The non-null assertion below relies on this check failing for a null prefix.
        if (StringChecks.isNotEmpty(pricePrefix)) {
            val priceTuxFont = BrandStyleUtils.toTuxFont(prefixStyle?.font)
            val priceColorInt = prefixStyle?.color?.parseColor() ?: 6
            prefixPart = SpannedTextBuilder.createPart(pricePrefix!!, priceTuxFont, priceColorInt, 0, 0, null)
        }
        // Both part factories are only built here. Nothing is appended until the runner is
        // invoked, which is why the runner call can sit before or after the prefix.
        val partCreateCurrencyPart = AwS135S1200000_29(currency, spannedTextBuilder, currencyStyle, 13)
        val partCreatePriceTextPart = AwS135S1200000_29(priceText, spannedTextBuilder, formatAvailablePrice, 14)
        val runner = OrderedActionRunner(symbolPosition, partCreatePriceTextPart, showCurrencySpace, this, spannedTextBuilder, currencyStyle, partCreateCurrencyPart)
        if (RtlUtils6.isRtl()) {
            // Right-to-left: price first, then the spacer and the prefix
            runner.invoke()
            if (prefixPart != null) {
                // The spacer takes the prefix font, so the gap scales with the prefix rather than
                // with the price.
                val space = createFontSpan(spannedTextBuilder, prefixStyle)
                if (space != null) {
                    spannedTextBuilder.addSegment(space)
                }
                spannedTextBuilder.addSegment(prefixPart)
            }
            return
        }
        if (prefixPart != null) {
            spannedTextBuilder.addSegment(prefixPart)
            val space = createFontSpan(spannedTextBuilder, prefixStyle)
            if (space != null) {
                spannedTextBuilder.addSegment(space)
            }
        }
        runner.invoke()
    }

    /**
     * A fresh builder is used on each call so segments from an earlier price never accumulate. The
     * ellipsis side is then flipped to match the layout direction.
     */
    fun setEllipsizedText(textView: TuxTextView, text: String) {
        var spannedTextBuilder = SpannedTextBuilder()
        bindPriceText(spannedTextBuilder, text)
        textView.setText(spannedTextBuilder.toSpannable())
        if (RtlUtils6.isRtl()) {
            textView.setEllipsize(TextUtils.TruncateAt.START)
        } else {
            textView.setEllipsize(TextUtils.TruncateAt.END)
        }
    }

    fun bindModel(model: StyleObjectParser?) {
        this.model = model
        // Keys are the labels the config may list. A label with no entry gives a null action, and
        // the safe call then skips it without error.
        val orderActions = LinkedHashMap<String, Function2<PriceRowLayout, Int, Any?>>()
        orderActions.put("format_available_price", AwS625S0100000_29(this, 128))
        orderActions.put("format_origin_price", AwS625S0100000_29(this, 129))
        orderActions.put("discount_tag", AwS625S0100000_29(this, 130))
        // Each label's action runs with the label's position in the list. For example,
        // ["discount_tag", "format_available_price"] runs the tag action at index 0 and the
        // available price action at index 1. Visibility and margin are recomputed after every
        // label, so the row's final state reflects all of them. A null or empty list leaves the
        // row untouched.
        priceConfig?.firstOrder?.forEachIndexed { index, feeLabel ->
            val row = this.view.findViewById<PriceRowLayout>(R.id.r5n)
            val kSFunction2 = orderActions.get(feeLabel)
            kSFunction2?.invoke(row, index)
            if (row.childCount == 0) {
                ViewUtils5.setVisibility(row, 8)
            } else {
                ViewUtils5.setVisibility(row, 0)
                row.setChildHorizontalMargin(subElementMargin())
            }
        }
        // Same procedure for the second row, with its own config list and row id.
        priceConfig?.secondOrder?.forEachIndexed { index, feeLabel ->
            val row = this.view.findViewById<PriceRowLayout>(R.id.r5o)
            val kSFunction2 = orderActions.get(feeLabel)
            kSFunction2?.invoke(row, index)
            if (row.childCount == 0) {
                ViewUtils5.setVisibility(row, 8)
            } else {
                ViewUtils5.setVisibility(row, 0)
                row.setChildHorizontalMargin(subElementMargin())
            }
        }
        // Style is applied before the text is set later in this method, so the text is shown with
        // the configured look.
        var textView = originPriceView
        if (textView != null) {
            val amountLabel = priceConfig?.formatOriginPrice
            if (amountLabel != null) {
                BrandStyleUtils.applyTextStyle(amountLabel, textView)
            }
        }
        var textView2 = discountTagView
        if (textView2 != null) {
            styleDiscountTag(textView2, resolveDiscountTag())
        }
        // A missing sale price becomes an empty string, but bindPriceText still runs, so a
        // configured prefix can still appear.
        var priceComponent = priceComponent
        var textView3 = availablePriceView
        if (textView3 != null) {
            var spannedTextBuilder = SpannedTextBuilder()
            var formattedPriceText = priceComponent?.priceInfo?.salePriceFormat
            if (formattedPriceText == null) {
                formattedPriceText = ""
            }
            bindPriceText(spannedTextBuilder, formattedPriceText)
            textView3.setText(spannedTextBuilder.toSpannable())
        }
        var textView4 = originPriceView
        if (textView4 != null) {
            var originPriceText = priceComponent?.priceInfo?.let { PriceTextBuilder.formatPriceText(it) } ?: ""
            textView4.setText(originPriceText)
        }
        // Looked up again here; it returns the same tag as the styling call above because the
        // model has not changed in between.
        var formattedPriceText2 = resolveDiscountTag()
        var discountText = this.priceComponent?.priceInfo?.discountFormat
        if (discountText == null) {
            discountText = ""
        }
        var textView5 = discountTagView
        if (textView5 != null) {
            // Brackets and minus sign are added only when a tag style exists; otherwise the raw
            // discount text is shown.
            if (formattedPriceText2 != null) {
                discountText = formatDiscount(discountText, formattedPriceText2)
            }
            textView5.setText(discountText)
        }
        var priceComponent2 = this.priceComponent
        var priceDisplayMode = priceComponent2?.priceDisplayMode
        // Hide mode needs both the mode value 1 and non-empty hide text. If either is missing, any
        // hide view created earlier is hidden instead.
        if (priceDisplayMode != null && priceDisplayMode == 1) {
            var priceHideText = this.priceComponent?.priceHideText
            if (StringChecks.isNotEmpty(priceHideText)) {
                val availableView = availablePriceView
                if (availableView != null) {
                    ViewUtils5.setVisibilityValue(availableView, 8)
                }
                val originView = originPriceView
                if (originView != null) {
                    ViewUtils5.setVisibilityValue(originView, 8)
                }
                val discountView = discountTagView
                if (discountView != null) {
                    ViewUtils5.setVisibilityValue(discountView, 8)
                }

                // The hide view is added to the first row only once and kept in priceHideView.
                // Later binds only update its visibility, text and style.
                var linearLayout = this.view.findViewById<ViewGroup>(R.id.r5n)
                var textView6 = priceHideView
                if (textView6 == null) {
                    textView6 = createPriceHideView()
                    textView6.setId(R.id.g8m)
                    textView6.setGravity(17)
                    priceHideView = textView6
                    linearLayout.addView(textView6)
                }
                ViewUtils5.setVisibilityValue(textView6, 0)
                textView6.setText(this.priceComponent?.priceHideText)
                val hideView = priceHideView
                if (hideView != null) {
                    var priceHideInfo = priceConfig?.priceHideInfo
                    if (priceHideInfo != null) {
                        BrandStyleUtils.applyTextStyle(priceHideInfo, hideView)
                    }
                }
            } else {
                var priceHideView = priceHideView
                if (priceHideView != null) {
                    ViewUtils5.setVisibilityValue(priceHideView, 8)
                }
            }
        } else {
            var priceHideView = priceHideView
            if (priceHideView != null) {
                ViewUtils5.setVisibilityValue(priceHideView, 8)
            }
        }
        // This runs after the display-mode handling, so the pre-heat flag hides the origin price
        // and discount tag even in mode 0. The available price is left as it is.
        if (this.priceComponent?.showCreatorExclusivePreHeatText == true) {
            val originView = originPriceView
            if (originView != null) {
                ViewUtils5.setVisibilityValue(originView, 8)
            }
            val discountView = discountTagView
            if (discountView != null) {
                ViewUtils5.setVisibilityValue(discountView, 8)
            }
        }
    }

    /**
     * The tag is shown only for non-empty text when the mode is exactly 0. A null component fails
     * the mode check, so the tag is hidden. The tag style is reapplied on every call, so the look
     * follows the current flash-sale state.
     */
    fun updateDiscountText(discountText: String) {
        if (StringChecks.isNotEmpty(discountText)) {
            if (priceComponent?.priceDisplayMode == 0) {
                var discountTag = discountTagView
                if (discountTag != null) {
                    ViewUtils5.setVisibilityValue(discountTag, 0)
                    var discountTag2 = resolveDiscountTag()
                    styleDiscountTag(discountTag, discountTag2)
                    var discountText2: String? = discountText
                    if (discountText2 == null) {
                        discountText2 = ""
                    }
                    if (discountTag2 != null) {
                        discountText2 = formatDiscount(discountText2, discountTag2)
                    }
                    discountTag.setText(discountText2)
                }
                return
            }
        }
        var discountTag = discountTagView
        if (discountTag != null) {
            ViewUtils5.setVisibilityValue(discountTag, 8)
        }
    }

    /**
     * Same show-or-hide rule as updateDiscountText, but the text is set as given, with no bracket
     * or minus formatting.
     */
    fun updateOriginPrice(originPriceText: String) {
        if (StringChecks.isNotEmpty(originPriceText)) {
            if (priceComponent?.priceDisplayMode == 0) {
                var originPriceView = originPriceView
                if (originPriceView != null) {
                    originPriceView.setText(originPriceText)
                    ViewUtils5.setVisibilityValue(originPriceView, 0)
                }
                return
            }
        }
        var originPriceView = originPriceView
        if (originPriceView != null) {
            ViewUtils5.setVisibilityValue(originPriceView, 8)
        }
    }

    /**
     * There is no else branch here. An empty price or a missing model leaves the view unchanged
     * rather than hiding it, unlike the other update methods.
     */
    fun updateAvailablePrice(price: String) {
        if (model != null && StringChecks.isNotEmpty(price)) {
            var availablePriceView = availablePriceView
            if (availablePriceView != null) {
                setEllipsizedText(availablePriceView, price)
                ViewUtils5.setVisibilityValue(availablePriceView, 0)
            }
        }
    }

    // Shows a hidden element or hides a visible one through its alpha
    fun updateViewAlpha(styleKey: String) {
        // An unknown key returns at once, leaving every view untouched.
        var child = when (styleKey) {
            "format_origin_price" -> originPriceView
            "format_available_price" -> availablePriceView
            "discount_tag" -> discountTagView
            else -> return
        }

        if (child != null) {
            // In Android a visibility of 0 means visible. Only alpha changes here; the visibility
            // itself is never modified.
            if (child.getVisibility() != 0) {
                ViewUtils5.setViewAlpha(child, 1.0f)
            } else {
                ViewUtils5.setViewAlpha(child, 0.0f)
            }
        }
    }

    /**
     * The configured spacing is in dp and is converted through a raw value into pixels. No
     * configured value gives 0, so the children sit with no added margin.
     */
    private fun subElementMargin(): Int {
        val space = priceConfig?.subElementsSpace
        return if (space != null) {
            DimensionUtils2.rawToPixels(DpConverter2.dpToRaw(space))
        } else {
            0
        }
    }

    /**
     * Flash-sale components use the live flash-sale tag style, and all others, including a null
     * component, use the regular one. Either config entry may be null.
     */
    private fun resolveDiscountTag(): DiscountTag? {
        var priceComponent = priceComponent
        var flag = if (priceComponent?.isFlashSale == true) {
            priceConfig?.liveFlashSaleDiscountTag
        } else {
            priceConfig?.discountTag
        }
        return flag
    }

    /**
     * A background is drawn only when both the tag and its background exist. Font, text color and
     * padding are applied even for a null tag, with null style inputs and zero padding.
     */
    private fun styleDiscountTag(target: TuxTextView, tag: DiscountTag?) {
        if (tag != null) {
            var background = tag.background
            if (background != null) {
                var gradientDrawableBuilder = GradientDrawableBuilder()
                var borderRadius = tag.radius
                // A missing radius reaches resolveRadius as null together with 0.0f, rather than
                // being converted from dp.
                gradientDrawableBuilder.cornerRadius = LabelStyleUtil.resolveRadius(if (borderRadius != null) DpConverter2.dpToRaw(borderRadius) else null, 0.0f)
                gradientDrawableBuilder.defaultColor = background.toColor(target.getContext(), true)
                target.setBackground(gradientDrawableBuilder.build(target.getContext()))
            }
        }
        target.setTuxFont(LabelStyleUtil.resolveDensityPixels(tag?.text?.font, null))
        LabelStyleUtil.applyTextColor(tag?.text?.color, target)
        var edgeInset = tag?.edgeInset
        val left = if (edgeInset != null) DimensionUtils2.rawToPixels(DpConverter2.dpToRaw(edgeInset.left)) else 0
        val edgeInsetRight = tag?.edgeInset
        val right = if (edgeInsetRight != null) DimensionUtils2.rawToPixels(DpConverter2.dpToRaw(edgeInsetRight.right)) else 0
        // Only left and right insets come from the tag, while top and bottom are always 0.
        RtlUtils4.applyPadding(target, left, 0, right, 0, 16)
    }

    /**
     * Brackets are checked before the minus sign. For "20%": both flags give "(-20%)", brackets
     * only gives "(20%)", minus only gives "-20%", and neither gives "20%". A pooled builder is
     * obtained from StringBuilderUtils, and the value returned by release is the result.
     */
    private fun formatDiscount(discountText: String, discountTag: DiscountTag): String {
        return if (discountTag.useBrackets == true) {
            val builder: StringBuilder
            if (discountTag.useMinusPrefix == true) {
                builder = StringBuilderUtils.obtain()
                builder.append("(-")
            } else {
                builder = StringBuilderUtils.obtain()
                builder.append('(')
            }
            StringBuilderUtils.release(builder.append(discountText).append(')'))
        } else if (discountTag.useMinusPrefix == true) {
            StringBuilderUtils.release(StringBuilderUtils.obtain().append('-').append(discountText))
        } else {
            discountText
        }
    }

    companion object {
        @JvmStatic
        fun createFontSpan(spannedTextBuilder: SpannedTextBuilder, textStyle: TextStyle?): SpannedTextPart? {
            var priceTuxFont = BrandStyleUtils.toTuxFont(textStyle?.font)
            return SpannedTextBuilder.createPart(" ", priceTuxFont, -1, 0, 0, null)
        }
    }
}
