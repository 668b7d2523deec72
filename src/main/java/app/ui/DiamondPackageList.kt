/*
 * Wraps a diamond list with the server's extra info and formats diamond prices, including an
 * optional converted price in a second currency. Most lookups go through the open allDiamonds, so
 * a subclass that overrides it changes the count, emptiness, search and default diamond together.
 * Price formatting turns priceMicros into a decimal and passes it to formatFxPrice, which converts
 * it with a matching FX rate and returns an empty string when data is missing or formatting fails.
 */
package app.ui

import com.bytedance.android.livesdk.wallet.Diamond
import webcast.api.profit.IapListResult
import webcast.data.FXRate
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

open class DiamondPackageList(
    val diamonds: List<Diamond>,
    val recommendedDiamonds: List<Diamond>,
    private val extraInfo: IapListResult.ListResultExtra?
) {

    var needsRefresh: Boolean = false

    /**
     * Milliseconds since the epoch at construction, fixed for the object's life.
     */
    val createdTime: Long = System.currentTimeMillis()

    open val extra: IapListResult.ListResultExtra? get() = extraInfo

    // 返回默认选中的钻石
    open val defaultDiamond: Diamond?
        get() {
            // The candidate is dropped, giving null, unless isValid() returns true.
            val firstDiamond = ListUtils.candidateOrNull(allDiamonds)
            return if (firstDiamond?.isValid() == true) firstDiamond else null
        }

    // 钻石数量
    fun getDiamondCount(): Int {
        return allDiamonds.size
    }

    // 获取最近购买的 packetId
    fun getRecentlyPurchasedPacketId(): Long? {
        return extra?.recentlyPurchasedPacketId
    }

    // 判断钻石列表是否为空
    fun isDiamondListEmpty(): Boolean {
        return allDiamonds.isEmpty()
    }

    // 新推荐包
    fun isNewRecommendPackage(): Boolean {
        return extra?.isNewRecommendPackage ?: false
    }

    // 根据 iapId 查找钻石
    fun findDiamondById(googlePackageName: String?): Diamond? {
        return allDiamonds.find { StringUtils.areEqual(it.iapId, googlePackageName) }
    }

    /**
     * Base lists report google_play here, and RechargeViewModel2 compares this with the current
     * pay channel to label the switch option.
     */
    open val defaultPriceCurrency: String
        get() = "google_play"

    open fun isSwitchable(): Boolean = false

    open fun isLocalPaymentOnly(): Boolean = false

    open val allDiamonds: List<Diamond>
        get() = diamonds

    open fun getDiamondsFor(currency: String?): List<Diamond> = allDiamonds

    // 获取推荐的 packetId
    fun getRecommendedPacketId(currency: String?): Long? {
        return extra?.recommendedPacketId
    }

    open fun filterDiamondsByPrice(configKey: String?, graphicParam: Boolean): List<Diamond> = allDiamonds

    // 获取代金券列表
    open fun getVoucherList(currency: String?): List<IapListResult.VoucherItem>? {
        return extra?.voucherList
    }

    // 格式化钻石价格
    open fun formatPrice(diamond: Diamond, priceCurrency: String?): String {
        // priceMicros is divided by one million, so 4990000 becomes 4.99. The divisor is a power
        // of ten, so the division always terminates.
        val priceInMicroUnits = BigDecimal.valueOf(diamond.priceMicros) // 转换为 BigDecimal
        val conversionRate = BigDecimal(java.lang.String.valueOf(1_000_000f)) // 使用 java.lang.String.valueOf
        val realPrice = priceInMicroUnits.divide(conversionRate)

        val formattedFxPrice =
            realPrice?.let {
                // diamond.price goes in as the origin label, and currencyCode is the currency
                // whose FX rate is looked up.
                formatFxPrice(
                    diamond,
                    diamond.price,
                    diamond.currencyCode,
                    it.toFloat(),
                    extra?.needDisplayMultiCurrency,
                    extra?.multiCurrencyDisplayFxRateList
                )
            }

        return formattedFxPrice ?: ""
    }

    open fun formatDisplayPrice(diamond: Diamond?, priceCurrency: String?): String {
        if (diamond == null) return ""
        val priceInMicroUnits = BigDecimal.valueOf(diamond.priceMicros) // 转换为 BigDecimal
        val conversionRate = BigDecimal(java.lang.String.valueOf(1_000_000f)) // 使用 java.lang.String.valueOf
        val realPrice = priceInMicroUnits.divide(conversionRate)

        val formattedFxPrice =
            realPrice?.let {
                // Does the same conversion as formatPrice, but wraps the result in parentheses
                // with the origin text, or returns an empty string when no rate applies.
                formatWithApproxPrice(
                    diamond,
                    diamond.price,
                    diamond.currencyCode,
                    it.toFloat(),
                    extra?.needDisplayMultiCurrency,
                    extra?.multiCurrencyDisplayFxRateList
                )
            }

        return formattedFxPrice ?: ""
    }

    // 格式化汇率价格
    companion object {
        @JvmStatic
        fun formatFxPrice(
            diamond: Diamond?,
            originCurrency: String?,
            targetCurrency: String?,
            priceValue: Float,
            needDisplayMultiCurrency: Boolean?,
            fxRates: List<FXRate?>?
        ): String {
            // A missing flag, diamond, currency or rate list gives an empty string rather than a
            // partial price.
            if (needDisplayMultiCurrency != true || diamond == null || originCurrency.isNullOrEmpty() || targetCurrency.isNullOrEmpty() || fxRates.isNullOrEmpty()) {
                return ""
            }

            // Uses the rate whose fromCurrency equals targetCurrency, ignoring case. No match
            // gives an empty string.
            val fxRate = fxRates.find { it!!.fromCurrency.equals(targetCurrency, true) } ?: return ""

            // Rates are stored as integers with a decimal position, so rate 735 at position 2
            // gives 7.35, and a price of 4.99 converts to 36.6765.
            val conversionRate = BigDecimal.valueOf(fxRate.rate)
                .divide(BigDecimal.TEN.pow(fxRate.rateDecimalPosition.toInt()))
            // Going through the float's string form keeps 4.99 as 4.99 instead of its exact binary
            // expansion.
            val convertedPrice = BigDecimal(java.lang.String.valueOf(priceValue)).multiply(conversionRate)

            return try {
                val numberFormat = NumberFormat.getNumberInstance(Locale.getDefault())
                // Both bounds are set to postConversionPrecision, so precision 2 shows 36.6765 as
                // 36.68 in the default locale.
                numberFormat.minimumFractionDigits = fxRate.postConversionPrecision
                numberFormat.maximumFractionDigits = fxRate.postConversionPrecision

                // An unknown toCurrency code makes Currency.getInstance throw, and the catch
                // reports it and returns an empty string.
                val currency = Currency.getInstance(fxRate.toCurrency)
                val currencySymbol = currency.getSymbol(Locale.getDefault())

                // When hasText() is false for the symbol, the server's toCurrencyShowForm is shown
                // instead.
                val displayCurrencySymbol = if (currencySymbol.hasText()) currencySymbol else fxRate.toCurrencyShowForm
                val formattedApproxPrice = numberFormat.format(convertedPrice)

                "$displayCurrencySymbol $formattedApproxPrice"
            } catch (e: Exception) {
                ErrorReporter.report(e)
                ""
            }
        }

        // 格式化带近似价格
        @JvmStatic
        fun formatWithApproxPrice(
            diamond: Diamond?,
            originCurrency: String?,
            targetCurrency: String?,
            priceValue: Float,
            needDisplayMultiCurrency: Boolean?,
            fxRates: List<FXRate?>?
        ): String {
            val formattedFxPrice = formatFxPrice(diamond, originCurrency, targetCurrency, priceValue, needDisplayMultiCurrency, fxRates)
            // With origin "USD" and a conversion of "HK$ 36.68", the result is "(USD ≈ HK$
            // 36.68)".
            return if (formattedFxPrice.isEmpty()) "" else "($originCurrency ≈ $formattedFxPrice)"
        }
    }
}
