/*
 * Holds the gift-sub templates and the store product details used to price them. countForPackage
 * reads templateList to find the largest count for a package. buildSubInfo turns a template into a
 * GiftSubInfo, priced from the primary or secondary product details when the template's iapId maps
 * to a one-time purchase product there.
 */
package app.ui

import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.live.wallet.WalletExchange
import webcast.api.sub.GiftSubTemplateInfo

class GiftSubPackageStore {
    companion object {
        const val DEFAULT_COUNT = 0
    }

    var fullTemplateList: List<GiftSubTemplateInfo> = emptyList()
    var templateList: List<GiftSubTemplateInfo> = emptyList()
    val singleInfoMap: HashMap<Long, GiftSubInfo> = HashMap()
    // 外层 Key: packageId，内层 Key: uidCount
    val packageInfoMap: HashMap<String, HashMap<Long, GiftSubInfo>> = HashMap()

    /**
     * Both maps are looked up by iapId, and the isPrimary flag of buildSubInfo chooses between
     * primary and secondary.
     */
    val primaryProductInfo = ProductDetailInfo()
    val secondaryProductInfo = ProductDetailInfo()

    // 获取指定 packageId 和 includeHidden 条件下的最大 count（不小于 0）
    fun countForPackage(packageId: String?, includeHidden: Boolean): Int {
        // The fold starts at DEFAULT_COUNT, so counts 3 and 5 give 5, while no match or only
        // negative counts give 0.
        return if (includeHidden) {
            // 返回所有与 packageId 匹配的最大count
            templateList
                .filter { it.packageId == packageId }
                .fold(DEFAULT_COUNT) { max, template -> if (template.count > max) template.count.toInt() else max }
        } else {
            // 返回 shouldDisplay 为 true 的匹配项中的最大count
            templateList
                .filter { it.packageId == packageId && it.shouldDisplay }
                .fold(DEFAULT_COUNT) { max, template -> if (template.count > max) template.count.toInt() else max }
        }
    }

    fun buildSubInfo(info: GiftSubTemplateInfo?, isPrimary: Boolean): GiftSubInfo? {
        info ?: return null
        // With no product, a placeholder is returned with an empty price and currency, zero USD
        // micros and a false flag.
        val product = iapOneTimeProduct(info, isPrimary) ?: return GiftSubInfo(
            info.count,
            "",
            0,
            "",
            false,
            info.id,
            info.iapId
        )
        val price = product.priceAmountMicros.fmtMicrosToPrice()
        val code = product.priceCurrencyCode
        val wallet = ServiceLocator.getService(IWalletService::class.java)?.walletExchange()
        // Currency stays null when the wallet service is not available.
        val currency = wallet?.let { (it as WalletExchange).getCurrencySymbol(code, null) }
        return GiftSubInfo(info.count, price, info.usdPriceAmountMicros, currency, true, info.id, info.iapId)
    }

    private fun iapOneTimeProduct(info: GiftSubTemplateInfo, isPrimary: Boolean) = when {
        isPrimary -> primaryProductInfo.products?.get(info.iapId)?.oneTimePurchaseProduct
        else -> secondaryProductInfo.products?.get(info.iapId)?.oneTimePurchaseProduct
    }
}
