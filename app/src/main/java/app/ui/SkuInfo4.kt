/*
 * Names a product id with the base plan and offer to keep; filterProducts in
 * QueryProductDetailsTask reads skuId, basePlanId and offerId.
 */
package app.ui

data class SkuInfo(
    val requestSkuId: String,
    val skuId: String,
    val basePlanId: String,
    val offerId: String
)
