/*
 * Builds price strings and styled price text from a SinglePriceItem. appendSpan appends text under
 * a font-size span. appendPrice uses it to lay out the integer part, decimal point and decimal
 * part, or a fallback. buildSalePriceText orders price and currency around an optional space
 * according to symbolPosition. The two string builders produce the same ordering as plain text,
 * without spans.
 */
package app.ui

import android.text.SpannableStringBuilder
import android.text.Spanned
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.SinglePriceItem

object PriceTextBuilder {

    fun appendSpan(builder: SpannableStringBuilder, text: String?, fontSize: Int) {
        // Start is taken before appending, so the span covers exactly the new text.
        val start = builder.length
        builder.append(text)
        val span = FontAttrSpan(fontSize, false)
        try {
            builder.setSpan(
                span,
                start,
                builder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        } catch (e: Throwable) {
            // A failed span is ignored; the text stays appended.
        }
    }

    fun appendPrice(
        builder: SpannableStringBuilder,
        integerFormat: String?,
        decimalFormat: String?,
        decimalPointSymbol: String?,
        integerFontSize: Int,
        decimalFontSize: Int,
        fallbackText: String?
    ) {
        // When the integer part is present, the fallback is never used, and the decimal point and
        // decimals follow only if the decimal part is non-empty. For example, integer 12, decimal
        // 50 and symbol . give 12.50, with 12 at integerFontSize.
        if (NonEmptyStrings.isNonEmpty(integerFormat)) {
            appendSpan(builder, integerFormat, integerFontSize)
            if (NonEmptyStrings.isNonEmpty(decimalFormat)) {
                // A null symbol is skipped, leaving the integer and decimal parts touching.
                if (decimalPointSymbol != null) {
                    appendSpan(builder, decimalPointSymbol, decimalFontSize)
                }
                appendSpan(builder, decimalFormat, decimalFontSize)
                return
            }
            return
        }
        // Reached only when the integer part is null or empty. The fallback takes the integer font
        // size.
        if (fallbackText != null) {
            appendSpan(builder, fallbackText, integerFontSize)
        }
    }

    fun buildOriginPriceString(priceItem: SinglePriceItem): String {
        // An empty original price yields an empty string, even when a currency is set.
        if (!NonEmptyStrings.isNonEmpty(priceItem.originPriceFormat)) {
            return ""
        }

        // Symbol position 0 puts the price first and the currency after it,
        // otherwise the currency comes first.
        val firstPart =
            if (priceItem.symbolPosition == 0) priceItem.originPriceFormat else priceItem.currency()

        // Only an explicit true adds the space; null counts as false.
        val space = if (priceItem.showCurrencySpace == true) " " else ""

        val secondPart =
            if (priceItem.symbolPosition == 0) priceItem.currency() else priceItem.originPriceFormat

        // For example, symbolPosition 0 with price 10, currency $ and the space gives "10 $",
        // while any other position gives "$ 10".
        return firstPart + space + secondPart
    }

    /**
     * Same layout as buildOriginPriceString, but using the sale price format.
     */
    fun buildSalePriceString(priceItem: SinglePriceItem): String {
        if (!NonEmptyStrings.isNonEmpty(priceItem.salePriceFormat)) {
            return ""
        }

        val firstPart =
            if (priceItem.symbolPosition == 0) priceItem.salePriceFormat else priceItem.currency()

        val space = if (priceItem.showCurrencySpace == true) " " else ""

        val secondPart =
            if (priceItem.symbolPosition == 0) priceItem.currency() else priceItem.salePriceFormat

        return firstPart + space + secondPart
    }

    fun buildSalePriceText(priceItem: SinglePriceItem): CharSequence {
        val builder = SpannableStringBuilder()

        // Position 0 puts the price first; every other value starts with the currency. The integer
        // part and the fallback use size 22, and the decimal point and decimals use 82, the same
        // sizes given to the space and the currency.
        if (priceItem.symbolPosition == 0) {
            appendPrice(
                builder,
                priceItem.salePriceIntegerPartFormat,
                priceItem.salePriceDecimalPartFormat,
                priceItem.decimalPointSymbol,
                22,
                82,
                priceItem.salePriceFormat
            )
        } else {
            // A null currency appends nothing here.
            priceItem.currency()?.let { currency ->
                appendSpan(builder, currency, 82)
            }
        }

        // The space sits between the two parts in either order.
        if (priceItem.showCurrencySpace == true) {
            appendSpan(builder, " ", 22)
        }

        if (priceItem.symbolPosition == 0) {
            priceItem.currency()?.let { currency ->
                appendSpan(builder, currency, 82)
            }
        } else {
            appendPrice(
                builder,
                priceItem.salePriceIntegerPartFormat,
                priceItem.salePriceDecimalPartFormat,
                priceItem.decimalPointSymbol,
                22,
                82,
                priceItem.salePriceFormat
            )
        }

        // The builder itself is returned as a CharSequence, so the spans stay attached.
        return builder
    }
}
