/*
 * Holds one seller's SKU with its original and new quantity, all nullable.
 */
package app.ui

data class ChangedSkuDto(
    val sellerId: String?,
    val skuId: String?,
    val originQuantity: Int?,
    val newQuantity: Int?
)
