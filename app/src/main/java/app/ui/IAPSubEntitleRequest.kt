/*
 * Immutable value grouping two user ids, two merchant ids and a list of product ids.
 */
package app.ui

data class IAPSubEntitleRequest(
    val fromUserId: Long,
    val merchantId: String,
    val subMerchantId: String,
    val toUserId: Long,
    val productIdList: List<String>
)
