/*
 * A recharge option shown as a one-span cell with style 0, carrying the purchase id, display
 * texts, price data and selection state. Equality and hashing come from the data class over all
 * twelve fields, including the nested prevTabMatchedDiamond.
 */
package app.ui

data class RechargeItem(
    val iapId: String,
    val countText: String,
    val isRecommended: Boolean,
    val canShowRecommendationMark: Boolean,
    val priceText: String,
    val isSelected: Boolean,
    val contentDescription: String,
    val prevTabMatchedDiamond: RechargeItem?,
    val count: Int,
    val originalLocalPrice: Double,
    val localCurrency: String,
    val isTiktok: Boolean
) : StyledItem {
    override fun getSpanCount(): Int = 1
    override fun getStyle(): Int = 0

    /**
     * Prints under the WalletRechargeDiamondItemData label, listing every field in declaration
     * order.
     */
    override fun toString(): String =
        "WalletRechargeDiamondItemData(iapId=$iapId, countText=$countText, isRecommended=$isRecommended, " +
            "canShowRecommendationMark=$canShowRecommendationMark, priceText=$priceText, isSelected=$isSelected, " +
            "contentDescription=$contentDescription, prevTabMatchedDiamond=$prevTabMatchedDiamond, count=$count, " +
            "originalLocalPrice=$originalLocalPrice, localCurrency=$localCurrency, isTiktok=$isTiktok)"
}
