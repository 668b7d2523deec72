/*
 * Tells the list diffing whether two shop order entries are the same item by comparing them with
 * equals.
 */
package app.ui

class OrderSubmitDiffCallback2 : ItemComparator<ShopOrderInfo>() {
    override fun areItemsTheSame(shopOrderInfo: ShopOrderInfo, shopOrderInfo2: ShopOrderInfo): Boolean {
        return shopOrderInfo == shopOrderInfo2
    }

    override fun areContentsTheSame(
        shopOrderInfo: ShopOrderInfo,
        shopOrderInfo2: ShopOrderInfo
    ): Boolean {
        return ShopOrderInfo::class.java == ShopOrderInfo::class.java
    }
}
