/*
 * Immutable purchase record in which every field has a default, so StoreSubPurchases2() builds a
 * record with empty strings.
 */
package app.ui

data class StoreSubPurchases2(
    val productID: String = "",
    val iapMerchantAssetId: String = "",
    val mid: String = "",
    val basePlanId: String = "",
    val acknowledgeStatus: Boolean = true // 默认已确认
) {
    /**
     * The printed label reads StoreSubPurchases, and all five fields are listed in declaration
     * order.
     */
    override fun toString(): String =
        "StoreSubPurchases(productID=$productID, iapMerchantAssetId=$iapMerchantAssetId, mid=$mid, " +
            "basePlanId=$basePlanId, acknowledgeStatus=$acknowledgeStatus)"
}
