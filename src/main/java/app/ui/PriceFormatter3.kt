/*
 * Builds display strings for a diamond's price from its custom price, its local micro-unit price
 * or its server currencyPrice entry. Each public method returns an empty string when the currency
 * data it needs is missing. Exceptions from currency lookup or formatting are reported, and all
 * but formatCurrencyPrice then return an empty string. formatCustomCurrencyPrice and
 * formatLocalPrice share formatCurrencyValue, which applies the currency's default fraction
 * digits.
 */
package app.ui

import com.bytedance.android.livesdk.wallet.Diamond
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlin.math.pow

object PriceFormatter3 {

    const val DEFAULT_FRACTION_DIGITS = 0

    /**
     * 返回定制价格字符串：currencySymbol + customPrice
     */
    @JvmStatic
    fun formatCustomPrice(diamond: Diamond?): String {
        if (diamond == null) {
            return ""
        }
        if (diamond.customPriceCurrency == null) {
            return ""
        }
        return try {
            // The symbol is taken for the en-US locale whatever the device locale is, and a symbol
            // without text falls back to the raw currency code.
            val usLocal = Locale(
                "en", "US"
            )
            var currencySymbol: String? =
                Currency.getInstance(diamond.customPriceCurrency)
                    .getSymbol(usLocal)
            if (!currencySymbol.hasText()) {
                currencySymbol = null
            }
            ViewUtils.format(
                "%s %s", currencySymbol
                    ?: diamond.customPriceCurrency, diamond.customPrice
            )
        } catch (e: java.lang.Exception) {
            ErrorReporter.report(e)
            ""
        }
    }

    /**
     * 返回按 customPriceCurrency 格式化的定制价格字符串
     */
    @JvmStatic
    fun formatCustomCurrencyPrice(diamond: Diamond): String {
        // Formats only a non-empty custom currency that equals currencyCode. A mismatch returns an
        // empty string.
        if (diamond.customPriceCurrency == null || diamond.customPriceCurrency!!.isEmpty()) {
            return ""
        }
        if (diamond.customPriceCurrency != diamond.currencyCode) {
            return ""
        }

        // The lambda runs inside formatCurrencyValue's try, so a failure while building the
        // BigDecimal is reported and gives an empty string.
        return formatCurrencyValue(diamond.customPriceCurrency!!) {
            BigDecimal(diamond.customPrice)
        }
    }

    /**
     * 返回按 currencyCode 格式化的本地价格字符串
     */
    @JvmStatic
    fun formatLocalPrice(diamond: Diamond): String {
        if (diamond.currencyCode == null) {
            return ""
        }
        return formatCurrencyValue(diamond.currencyCode) {
            // Divides priceMicros by 1,000,000, so 1990000 becomes 1.99.
            BigDecimal.valueOf(diamond.priceMicros).divide(
                BigDecimal(1_000_000L)
            )
        }
    }

    /**
     * 返回 currencyPrice 中的价格字符串：currency + price
     */
    @JvmStatic
    fun formatCurrencyPrice(diamond: Diamond): String {
        val currencyPrice = ListUtils
            .itemOrNull(diamond.currencyPrice)
            ?: return ""
        // Scales price down by 10 to the power priceDot as a double, so 499 with priceDot 2 gives
        // 4.99.
        val price = currencyPrice.price.toLong().toDouble() / 10.0.pow(
            currencyPrice.priceDot.toDouble()
        )
        return try {
            val defaultLocale = Locale.getDefault()
            val numberFormat = NumberFormat.getNumberInstance(
                defaultLocale
            )
            numberFormat.isGroupingUsed = true
            val currency = Currency.getInstance(currencyPrice.currency)
            // Fraction digits follow the currency's default, such as 2 for USD and 0 for JPY, so
            // 500 yen shows as "500".
            val minMaxDigits = currency.defaultFractionDigits
            numberFormat.minimumFractionDigits = minMaxDigits
            numberFormat.maximumFractionDigits = minMaxDigits
            val format = numberFormat.format(price)
            var currencySymbol: String? =
                Currency.getInstance(currencyPrice.currency)
                    .getSymbol(defaultLocale)
            if (!currencySymbol.hasText()) {
                currencySymbol = null
            }
            ViewUtils.format(
                "%s %s", currencySymbol
                    ?: currencyPrice.priceShowForm, format
            )
        } catch (e: Exception) {
            // The fallback still returns a price, fixed at two decimals and labelled with the
            // currency code or, when that is null, with priceShowForm.
            ErrorReporter.report(e)
            val numberFormat =
                NumberFormat.getNumberInstance(Locale.getDefault())
            numberFormat.minimumFractionDigits = 2
            numberFormat.maximumFractionDigits = 2
            val format = numberFormat.format(price)
            ViewUtils.format(
                "%s %s", if (currencyPrice.currency == null) currencyPrice.priceShowForm else currencyPrice.currency, format
            )
        }
    }

    // priceBlock: 返回 price 计算
    @JvmStatic
    fun formatCurrencyValue(
        currency: String?,
        priceBlock: () -> BigDecimal
    ): String {
        return try {
            val price = priceBlock()
            // The pattern and grouping follow the default locale, and the currency and its default
            // fraction digits are set below.
            val instance = NumberFormat.getCurrencyInstance()
            val currencyInstance = Currency.getInstance(currency)
            val digits = currencyInstance.defaultFractionDigits
            instance.minimumFractionDigits = digits
            instance.maximumFractionDigits = digits
            instance.currency = currencyInstance
            instance.format(price)
        } catch (e: Exception) {
            ErrorReporter.report(e)
            ""
        }
    }
}
