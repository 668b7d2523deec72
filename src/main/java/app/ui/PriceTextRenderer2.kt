/*
 * Styles available-price and discount text views for a host price configuration, preferring values
 * from a stored PriceStyleConfig and falling back to host values. setConfig must run first for
 * config-driven styling; it also forwards any discount display order to the host. canBindPrices
 * and canBindSuffix share the pricesBound flag: the first switches fonts at most once while a
 * visible view has no width, and the second restores the configured fonts and clears the flag.
 * bindPriceText builds either a spanned strike-through line or plain text. The static
 * applyDiscountText formats the discount string according to badge type and tag flags.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.style.DiscountTag

class PriceTextRenderer2(val host: PriceViewConfigV2) : PriceStyleHelper {

    var priceConfig: PriceStyleConfig? = null
    /**
     * Set only by canBindPrices and cleared only by canBindSuffix, so fonts are switched at most
     * once per restore.
     */
    var pricesBound = false

    override fun setConfig(config: PriceStyleConfig) {
        priceConfig = config
        config.discountDisplayOrder?.let {
            host.setDisplayOrder(it)
        }
    }

    // Shrinks the fonts once while a visible view has not been laid out yet
    override fun canBindPrices(availableView: TuxTextView?, discountView: TuxTextView?, availableFont: Int?, discountFont: Int?): Boolean {
        // All three must hold: API V2, V3 or V5; at least one non-null view is visible (0) with
        // width 0 or less; pricesBound is false. Example: V3 with a visible, zero-width discount
        // view returns true once, then false until canBindSuffix runs.
        if ((host.apiVersion == ApiVersion.V2 || host.apiVersion == ApiVersion.V3 || host.apiVersion == ApiVersion.V5) && ((availableView != null && availableView.visibility == 0 && availableView.width <= 0) || (discountView != null && discountView.visibility == 0 && discountView.width <= 0)) && !pricesBound) {
            pricesBound = true
            // When no font id is supplied, LJJJJ(10F) is called instead of setTuxFont.
            if (availableFont != null) {
                availableView?.setTuxFont(availableFont)
            } else {
                availableView?.LJJJJ(10F)
            }
            if (discountFont != null) {
                discountView?.setTuxFont(discountFont)
            } else {
                discountView?.LJJJJ(10F)
            }
            return true
        }
        return false
    }

    override fun canBindSuffix(availableView: TuxTextView?, discountView: TuxTextView?, isStrikeThrough: Boolean): Boolean {
        // Colours are applied on every call, whether or not pricesBound is set.
        val originColor = priceConfig?.originPriceConfig?.color

        if (originColor != null) {
            originColor.getColorInt()?.let {
                availableView?.setTextColor(it)
            }
        }
        // Strike-through layouts read the flash-sale discount config instead of the regular one.
        val discountTag = if (isStrikeThrough) priceConfig?.flashSaleDiscountConfig else priceConfig?.discountConfig
        discountTag?.text?.color?.let { dynamicColor ->
            dynamicColor.getColorInt()?.let { intColor ->
                discountView?.setTextColor(intColor)
            }
        }
        if (pricesBound) {
            pricesBound = false
            if (availableView != null) {
                val originConfig = priceConfig?.originPriceConfig
                // Without an origin price config, host.paddingHorizontal is passed as the font id.
                val availableFont: Int = if (originConfig != null) {
                    TuxFontMapper.mapFont(originConfig.font)
                } else {
                    host.paddingHorizontal
                }
                availableView.setTuxFont(availableFont)
            }
            val discountTextConfig = discountTag?.text
            // A null font id skips setTuxFont, so the discount view keeps its current font.
            val discountFont: Int? = if (discountTextConfig == null) {
                host.discountTag.backgroundRes
            } else {
                TuxFontMapper.mapFont(discountTextConfig.font)
            }
            if (discountFont != null) {
                discountView?.setTuxFont(discountFont)
            }
            return true
        }
        return false
    }

    override fun bindText(discountView: TuxTextView, text: String?, discountTag: DiscountTag?) {
        // Formats using whatever badge type the host currently holds.
        applyDiscountText(host.discountTag.badgeTypeV2, discountView, text, discountTag)
    }

    override fun bindDiscountStyle(discountView: TuxTextView?, style: PriceStyleV2, text: String?, discountTag: DiscountTag?) {
        // Captured before setDiscountTag so the style branch below can tell whether the badge type
        // changed.
        val previousBadgeType = host.discountTag.badgeTypeV2
        host.setDiscountTag(style)
        // Stored so a later canBindSuffix call sees this tag; does nothing when no config was set.
        priceConfig?.discountConfig = discountTag
        // The host tag and stored config are updated even when there is no view to style.
        if (discountView == null) {
            return
        }
        val fontRes: Int? = if (discountTag != null) {
            val background = discountTag.background
            if (background != null) {
                val drawableBuilder = GradientDrawableBuilder()
                // Corner radius defaults to 4 when the tag gives none.
                drawableBuilder.cornerRadius = DpConverter2.dpToPx(discountTag.radius ?: 4)
                drawableBuilder.defaultColor = background.getColorInt()
                discountView.background = drawableBuilder.build(discountView.context)
            } else {
                discountView.background = null
            }
            // The left and right edge insets default to 0 and are each converted by both
            // DpConverter2 and DimensionUtils2.
            val dpPadding = DimensionUtils2.dpToPx(DpConverter2.dpToPx(discountTag.edgeInset?.left ?: 0))
            val dpPaddingEnd = DimensionUtils2.dpToPx(DpConverter2.dpToPx(discountTag.edgeInset?.right ?: 0))
            RtlUtils4.setPaddingRelative(discountView, dpPadding, 0, dpPaddingEnd)
            // Font comes from the tag's text config, otherwise from style.backgroundRes.
            discountTag.text?.let { TuxFontMapper.mapFont(it.font) } ?: style.backgroundRes
        } else {
            // Background and padding are rebuilt only when the badge type changed, so repeating
            // the same style keeps the existing background.
            if (previousBadgeType != style.badgeTypeV2) {
                when (style.badgeTypeV2) {
                    TagBackgroundMode.COLOR_BG_WITHOUT_BRACKETS -> {
                        val drawableBuilder = GradientDrawableBuilder()
                        drawableBuilder.cornerRadius = style.cornerRadius
                        drawableBuilder.backgroundColor = style.backgroundColor
                        discountView.background = drawableBuilder.build(discountView.context)
                    }
                    else -> {
                        discountView.background = null
                    }
                }
                RtlUtils4.setPaddingRelative(discountView, style.paddingVertical, 0, style.paddingVertical)
            }
            style.backgroundRes
        }
        fontRes?.let {
            discountView.setTuxFont(it)
        }
        // A tag text colour takes priority; style.fontRes is used as a colour resource only when
        // the tag gives no colour.
        discountTag?.text?.color?.getColorInt()?.let { intColor ->
            discountView.setTextColor(intColor)
        } ?: style.fontRes?.let {
            discountView.setTextColorRes(it)
        }
        // Empty text leaves the view's previous text in place.
        if (StringUtils.isNotEmpty(text)) {
            applyDiscountText(style.badgeTypeV2, discountView, text, discountTag)
        }
    }

    override fun bindPriceText(availableView: TuxTextView, discountText: String?, originalPrice: String?, context: Context) {
        if (host.isStrikeThrough) {
            val priceStyleBuilder = SpannedTextBuilder()
            val originalConfig = priceConfig?.strikePriceConfig
            val discountConfig = priceConfig?.discountPriceConfig
            // Holds the optional part built from discountText so it can be placed before or after
            // the price.
            val currencyTextView = ValueBox<Part>()
            if (StringUtils.isNotEmpty(discountText)) {
                val fontRes = if (originalConfig != null) {
                    TuxFontMapper.mapFont(originalConfig.font)
                } else {
                    host.maxLines
                }
                val colorInt = originalConfig?.color?.getColorInt() ?: Context2.findColorInt(host.spacing, context)
                // When neither the config nor the context gives a colour, 0 is used.
                currencyTextView.element = priceStyleBuilder.createPart(discountText, fontRes, colorInt ?: 0, 0, host.prefixSpacing, null)
                currencyTextView.element?.textSize = null
            }
            host.isDiscountVisible
            val fontRes = if (discountConfig != null) {
                TuxFontMapper.mapFont(discountConfig.font)
            } else {
                host.availableFont
            }
            val colorInt = discountConfig?.color?.getColorInt() ?: Context2.findColorInt(host.discountFont, context)
            priceStyleBuilder.createPart(originalPrice, fontRes, colorInt ?: 0, 0, 0, null)?.let {
                it.textSize = null
                priceStyleBuilder.addSegment(it)
            }
            // The leading part goes after the price in RTL layouts and before it otherwise
            if (RtlUtils6.isRtl()) {
                // RTL order is price, space, discount part, since each is appended after the
                // price.
                val element = currencyTextView.element
                if (element != null) {
                    priceStyleBuilder.createPart(" ", host.maxLines, -1, 0, 0, null)?.let { separator ->
                        priceStyleBuilder.addSegment(separator)
                    }
                    priceStyleBuilder.addSegment(element)
                }
            } else {
                val element = currencyTextView.element
                if (element != null) {
                    // Both inserts go to index 0, so the final LTR order is discount part, space,
                    // price.
                    priceStyleBuilder.createPart(" ", host.maxLines, -1, 0, 0, null)?.let { separator ->
                        ListProtector.add(priceStyleBuilder.segments, 0, separator)
                    }
                    ListProtector.add(priceStyleBuilder.segments, 0, element)
                }
            }
            availableView.text = priceStyleBuilder.build()
            if (RtlUtils6.isRtl()) {
                // Truncates from the start in RTL so the trailing end stays visible.
                availableView.ellipsize = TextUtils.TruncateAt.START
            } else {
                availableView.ellipsize = TextUtils.TruncateAt.END
            }
        } else {
            // Without strike-through, the original price is shown as plain text in a single font.
            availableView.ellipsize = TextUtils.TruncateAt.END
            val originConfig = priceConfig?.originPriceConfig
            val fontRes = if (originConfig != null) {
                TuxFontMapper.mapFont(originConfig.font)
            } else {
                host.availableFont
            }
            availableView.setTuxFont(fontRes)
            availableView.text = originalPrice
        }
    }

    companion object {

        @JvmStatic
        fun applyDiscountText(badgeType: TagBackgroundMode, discountView: TuxTextView, discountText: String?, discountTag: DiscountTag?) {
            // NONE hides the view (8, View.GONE) and leaves its text unchanged.
            if (badgeType == TagBackgroundMode.NONE) {
                ViewUtils5.setVisibility(discountView, 8)
                return
            }
            discountTag?.let {
                var displayText: String? = discountText
                // Same flag rules as the view holder: for "15%", brackets and minus give "(-15%)",
                // minus alone gives "-15%".
                if (discountTag.useBrackets == true) {
                    if (discountTag.useMinusPrefix == true) {
                        displayText = StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("(-").append(discountText).append(')'))
                    } else {
                        displayText = StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append('(').append(discountText).append(')'))
                    }
                } else if (discountTag.useMinusPrefix == true) {
                    displayText = StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append('-').append(discountText))
                }
                discountView.text = displayText
            } ?: run {
                var formattedText: String? = discountText
                // Without a tag, every mode except COLOR_BG_WITHOUT_BRACKETS wraps the text, so
                // "15%" becomes "(15%)".
                if (badgeType != TagBackgroundMode.COLOR_BG_WITHOUT_BRACKETS) {
                    formattedText = StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append('(').append(discountText).append(')'))
                }
                discountView.text = formattedText
            }
        }
    }
}
