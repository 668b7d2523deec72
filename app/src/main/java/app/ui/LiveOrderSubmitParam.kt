/*
 * Holds the live purchase fields that the order-submit builders and cacheSubmitParams read.
 */
package app.ui

data class LiveOrderSubmitParam(
    val roomId: String,
    val productId: String,
    val skuId: String?,
    val chainKey: String?,
    val sellerId: String?,
    val isFreeShipping: Boolean,
)
