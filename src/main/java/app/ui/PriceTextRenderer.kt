/*
 * Renders price and discount text into text views. setPriceConfig stores an optional style config,
 * and every later font or color lookup tries that config first, then falls back to the defaults on
 * provider. bindAvailablePrice builds either a multi-segment span (origin price, integer, decimal
 * point, decimals, currency symbol) or plain text. bindDiscountTagWithStyle replaces the
 * provider's discount style and records the label info that restorePriceLayout reads later.
 * checkPriceLayout and restorePriceLayout share the layoutApplied flag: the first shrinks fonts at
 * most once, and the second undoes that and reports whether it did.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.style.DiscountTag

/**
 * 价格文本渲染器。
 *
 * 根据 [PriceTextStyleConfig] 和 [PriceTextStyle] 设置价格、划线价和折扣标签的文本、颜色、字体与背景。
 */
internal class PriceTextRenderer(
    provider: PriceTextStyle
) : PriceStyleRenderer {

    /**
     * Holds the fallback fonts, colors and flags; this class also overwrites its
     * discountDisplayOrder and discountStyle, so those changes are visible to anyone else holding
     * the same provider.
     */
    val provider = provider
    /**
     * Stays null until setPriceConfig runs; every read goes through ?. so a missing config or
     * sub-config falls back to provider values.
     */
    var priceStyleConfig: PriceTextStyleConfig? = null
    /**
     * Set by checkPriceLayout when it shrinks fonts and cleared by restorePriceLayout, so a shrink
     * happens only once per restore.
     */
    var layoutApplied = false

    override fun setPriceConfig(config: PriceTextStyleConfig) {
        priceStyleConfig = config

        // A null order in the new config leaves whatever order the provider already had.
        config.discountDisplayOrder?.let { keys ->
            provider.discountDisplayOrder = keys
        }
    }

    override fun bindAvailablePrice(
        priceView: TuxTextView,
        originPrice: String?,
        availablePrice: String?,
        splitPrice: UsPriceSplitInfo?,
        context: Context
    ) {
        // The spanned path styles each part separately; otherwise the whole price is set as plain
        // text with one font.
        if (provider.useSpannedPrice) {
            val builder = PriceSpanBuilder()

            val availableConfig = priceStyleConfig?.availablePriceConfig
            val originConfig = priceStyleConfig?.originPriceConfig

            var originSegment: PriceSpanSegment? = null

            // An empty origin price counts as absent, so neither the struck-through segment nor
            // its separating space is added.
            val originText = if (originPrice.isNotNullOrEmpty()) originPrice else null

            if (originText != null) {
                val font = originConfig?.let {
                    TuxFontMapper.toTuxFont(it.font)
                } ?: provider.originPriceFont

                // Color is resolved as config color, then the theme attribute, then the color int
                // 0 if the attribute does not resolve.
                val color = originConfig?.color?.parseColor()
                    ?: ThemeAttrResolver.resolveColor(provider.originPriceColorAttr, context) ?: 0

                // The origin segment is held back rather than appended, because whether it goes
                // before or after the sale price depends on layout direction.
                val segment = builder.createSegment(originText, font, color, 0, provider.originPriceSpanFlag, null)
                segment?.extraSpan = null
                originSegment = segment
            }

            // Parts are appended in order integer, point, decimal, and empty or null parts are
            // skipped; e.g. "12", ".", "99" yields "12.99".
            if (splitPrice != null && splitPrice.isValid()) {
                val integerPart = splitPrice.integerPart
                if (integerPart != null && integerPart.length > 0) {
                    val integerConfig = priceStyleConfig?.priceConfig?.formatAvailablePriceInteger

                    val font = integerConfig?.let {
                        TuxFontMapper.toTuxFont(it.font)
                    } ?: provider.availablePriceFont

                    val color = integerConfig?.color?.parseColor()
                        ?: ThemeAttrResolver.resolveColor(provider.availablePriceColorAttr, context) ?: 0

                    builder.createSegment(integerPart, font, color, 0, 0, null)?.let { segment ->
                        builder.append(segment)
                    }
                }

                val decimalPoint = splitPrice.decimalPoint
                if (decimalPoint != null && decimalPoint.length > 0) {
                    val pointConfig = priceStyleConfig?.priceConfig?.formatAvailablePricePoint

                    val font = pointConfig?.let {
                        TuxFontMapper.toTuxFont(it.font)
                    } ?: provider.availablePriceFont

                    val color = pointConfig?.color?.parseColor()
                        ?: ThemeAttrResolver.resolveColor(provider.availablePriceColorAttr, context) ?: 0

                    builder.createSegment(decimalPoint, font, color, 0, 0, null)?.let { segment ->
                        builder.append(segment)
                    }
                }

                val decimalPart = splitPrice.decimalPart
                if (decimalPart != null && decimalPart.length > 0) {
                    val decimalConfig = priceStyleConfig?.priceConfig?.formatAvailablePriceDecimal

                    val font = decimalConfig?.let {
                        TuxFontMapper.toTuxFont(it.font)
                    } ?: provider.availablePriceFont

                    val color = decimalConfig?.color?.parseColor()
                        ?: ThemeAttrResolver.resolveColor(provider.availablePriceColorAttr, context) ?: 0

                    builder.createSegment(decimalPart, font, color, 0, 0, null)?.let { segment ->
                        builder.append(segment)
                    }
                }

                val currencySymbol = splitPrice.currencySymbol
                if (currencySymbol != null && currencySymbol.length > 0) {
                    // The currency font falls back to currencySymbolFont and then to
                    // availablePriceFont, while its color reuses the available-price theme
                    // attribute.
                    val font = priceStyleConfig?.currencySymbolConfig?.let {
                        TuxFontMapper.toTuxFont(it.font)
                    } ?: (provider.currencySymbolFont ?: provider.availablePriceFont)

                    val color = priceStyleConfig?.currencySymbolConfig?.color?.parseColor()
                        ?: ThemeAttrResolver.resolveColor(provider.availablePriceColorAttr, context) ?: 0

                    // Example: with symbol "$" and segments "12.99", a symbolPosition of 0 gives
                    // "12.99$" and any other value gives "$12.99".
                    builder.createSegment(currencySymbol, font, color, 0, 0, null)?.let { segment ->
                        // 位置为 0 时货币符号放在末尾，否则放在最前面
                        if (splitPrice.symbolPosition == 0) {
                            builder.append(segment)
                        } else {
                            ListProtector.add(builder.segments, 0, segment)
                        }
                    }
                }
            } else {
                // Without valid split info, the whole availablePrice becomes a single segment
                // styled by availablePriceConfig.
                val font = availableConfig?.let {
                    TuxFontMapper.toTuxFont(it.font)
                } ?: provider.availablePriceFont

                val color = availableConfig?.color?.parseColor()
                    ?: ThemeAttrResolver.resolveColor(provider.availablePriceColorAttr, context) ?: 0

                builder.createSegment(availablePrice, font, color, 0, 0, null)?.let { segment ->
                    segment.extraSpan = null
                    builder.append(segment)
                }
            }

            // 划线价与售价之间用空格隔开，RTL 时放在售价之后，否则放在之前
            if (RtlUtils.isRtl()) {
                val segment = originSegment
                if (segment != null) {
                    // The separator space uses the origin font and the fixed color value -1.
                    builder.createSegment(" ", provider.originPriceFont, -1, 0, 0, null)?.let { space ->
                        builder.append(space)
                    }
                    builder.append(segment)
                }
            } else {
                val segment = originSegment
                if (segment != null) {
                    // The space is inserted at index 0 first and the origin segment after it, so
                    // the origin ends up first; e.g. "20.00 12.99" in left-to-right layouts.
                    builder.createSegment(" ", provider.originPriceFont, -1, 0, 0, null)?.let { space ->
                        ListProtector.add(builder.segments, 0, space)
                    }
                    ListProtector.add(builder.segments, 0, segment)
                }
            }

            // The build runs only after all reordering, so segment order in the list is the
            // display order.
            priceView.text = builder.build()

            // Truncation matches the reading direction, so the end opposite the start of the text
            // is kept visible.
            if (RtlUtils.isRtl()) {
                priceView.ellipsize = TextUtils.TruncateAt.START
                return
            }
            priceView.ellipsize = TextUtils.TruncateAt.END
            return
        }

        // The plain path sets no color; configured text color is applied separately by
        // restorePriceLayout.
        priceView.ellipsize = TextUtils.TruncateAt.END

        val font = priceStyleConfig?.priceTextConfig?.let {
            TuxFontMapper.toTuxFont(it.font)
        } ?: provider.availablePriceFont

        priceView.setTuxFont(font)
        priceView.text = availablePrice
    }

    override fun bindDiscountTag(
        tagView: TuxTextView,
        text: String?,
        discountTag: DiscountTag?
    ) {
        // Uses the provider's current tag mode, which bindDiscountTagWithStyle may have replaced.
        applyDiscountText(provider.discountStyle.tagMode, tagView, text, discountTag)
    }

    override fun bindDiscountTagWithStyle(
        tagView: TuxTextView?,
        style: UsPriceStyleConfig,
        label: String?,
        displayInfo: DiscountTag?
    ) {
        // The old mode is captured before the overwrite so the fallback branch can tell whether
        // the background needs rebuilding.
        val previousTagMode = provider.discountStyle.tagMode
        provider.discountStyle = style
        // Label info is stored even when tagView is null, so restorePriceLayout can still use it
        // later.
        priceStyleConfig?.labelInfo = displayInfo
        tagView ?: return

        val font: Int?
        if (displayInfo != null) {
            val discountBackColor = displayInfo.background

            if (discountBackColor != null) {
                val drawableBuilder = GradientDrawableBuilder()

                // The corner radius defaults to 4 dp when the tag gives none.
                drawableBuilder.cornerRadius = DpConverter2.dpToPx(displayInfo.radius ?: 4)

                drawableBuilder.color = discountBackColor.parseColor()

                tagView.background = drawableBuilder.build(tagView.context)
            } else {
                tagView.background = null
            }

            // Horizontal insets come from the tag in dp and default to 0 on each side.
            tagView.setNullablePadding(
                DpConverter2.dpToPx(displayInfo.edgeInset?.left ?: 0),
                0,
                DpConverter2.dpToPx(displayInfo.edgeInset?.right ?: 0)
            )

            font = displayInfo.text?.let {
                TuxFontMapper.toTuxFont(it.font)
            } ?: style.font
        } else {
            // Background and padding are only rebuilt when the mode changed, so a new style with
            // the same mode keeps the earlier background and padding.
            if (previousTagMode != style.tagMode) {
                when (style.tagMode) {
                    DiscountBadgeBgDepositType.COLOR_BG_WITHOUT_BRACKETS -> {
                        val drawableBuilder = GradientDrawableBuilder()
                        drawableBuilder.cornerRadius = style.cornerRadius
                        drawableBuilder.colorRes = style.backgroundColorRes
                        tagView.background = drawableBuilder.build(tagView.context)
                    }
                    else -> {
                        tagView.background = null
                    }
                }

                tagView.setNullablePadding(style.horizontalPadding, 0, style.horizontalPadding)
            }

            font = style.font
        }

        font?.let {
            tagView.setTuxFont(it)
        }

        // The tag's own text color wins; otherwise the style's color resource is used, and if
        // neither exists the current color is left unchanged.
        val textColor = displayInfo?.text?.color?.parseColor()
        if (textColor != null) {
            tagView.setTextColor(textColor)
        } else {
            style.textColorRes?.let { resId ->
                tagView.setTextColorRes(resId)
            }
        }

        // An empty or null label leaves the view's existing text in place.
        if (label.isNotNullOrEmpty()) {
            applyDiscountText(style.tagMode, tagView, label, displayInfo)
        }
    }

    /**
     * 价格视图可见但宽度仍为 0 时，把字体缩小一次；已缩小过则不再处理。
     */
    override fun checkPriceLayout(
        priceView: TuxTextView?,
        availableView: TuxTextView?,
        priceFont: Int?,
        availableFont: Int?
    ): Boolean {
        // Returns false unless the version is V2, V3 or V5, at least one passed view is visible
        // with zero width, and no shrink is pending; e.g. a visible priceView with width 0 on V2
        // proceeds.
        if ((provider.priceVersion != PriceVersion.V2 && provider.priceVersion != PriceVersion.V3 && provider.priceVersion != PriceVersion.V5) ||
            ((priceView == null || priceView.visibility != View.VISIBLE || priceView.width > 0) &&
                (availableView == null || availableView.visibility != View.VISIBLE || availableView.width > 0)) ||
            this.layoutApplied
        ) {
            return false
        } else {
            // Setting the flag first makes later calls return false until restorePriceLayout
            // clears it.
            this.layoutApplied = true

            if (priceFont != null) {
                priceView?.setTuxFont(priceFont)
            } else {
                // With no font supplied, LJJJJ(10.0f) is called instead of setting a font.
                priceView?.LJJJJ(10.0f)
            }

            if (availableFont != null) {
                availableView?.setTuxFont(availableFont)
            } else {
                availableView?.LJJJJ(10.0f)

                return true
            }

            return true
        }
    }

    /**
     * 应用配置中的文字颜色；若之前缩小过字体，则恢复为配置字体。
     */
    override fun restorePriceLayout(
        priceView: TuxTextView?,
        discountView: TuxTextView?,
        useSecondaryLabel: Boolean
    ): Boolean {
        // Configured colors are applied on every call, whether or not a shrink happened.
        priceStyleConfig?.priceTextConfig?.color?.parseColor()?.let { color ->
            priceView?.setTextColor(color)
        }

        // Chooses which stored label styles the discount view.
        val label = if (useSecondaryLabel) {
            priceStyleConfig?.secondaryLabelInfo
        } else {
            priceStyleConfig?.labelInfo
        }

        label?.text?.color?.parseColor()?.let { color ->
            discountView?.setTextColor(color)
        }

        // Fonts are only restored after a shrink; the return value says whether that happened.
        if (layoutApplied) {
            layoutApplied = false

            if (priceView != null) {
                // The price font falls back to defaultPriceFont, not the availablePriceFont used
                // when binding.
                val font = priceStyleConfig?.priceTextConfig?.let {
                    TuxFontMapper.toTuxFont(it.font)
                } ?: provider.defaultPriceFont

                priceView.setTuxFont(font)
            }

            val discountFont = label?.text?.let {
                TuxFontMapper.toTuxFont(it.font)
            } ?: provider.discountStyle.font

            // A null discount font leaves the view's font as it is.
            if (discountFont != null) {
                discountView?.setTuxFont(discountFont)
            }
            return true
        }
        return false
    }

    companion object {
        /**
         * 按标签样式给折扣文本加括号或负号后显示；样式为 NONE 时隐藏视图。
         */
        @JvmStatic
        fun applyDiscountText(
            mode: DiscountBadgeBgDepositType,
            view: TuxTextView,
            text: String?,
            discountTag: DiscountTag?
        ) {
            // Only the NONE mode hides the view, and no branch makes it visible again, so callers
            // must restore visibility themselves.
            if (mode != DiscountBadgeBgDepositType.NONE) {
                if (discountTag != null) {
                    var displayText = text
                    // For text "20%": brackets and minus give "(-20%)", brackets only give
                    // "(20%)", minus only gives "-20%", and neither gives "20%".
                    if (discountTag.useBrackets == true) {
                        displayText = if (discountTag.useMinusPrefix == true) {
                            "(-$text)"
                        } else {
                            "($text)"
                        }
                    } else if (discountTag.useMinusPrefix == true) {
                        displayText = "-$text"
                    }
                    view.text = displayText
                    return
                }
                // Without tag info, every mode except COLOR_BG_WITHOUT_BRACKETS wraps the text,
                // e.g. "20%" becomes "(20%)".
                view.text = if (mode != DiscountBadgeBgDepositType.COLOR_BG_WITHOUT_BRACKETS) "($text)" else text
                return
            }
            view.visibility = View.GONE
        }
    }
}
