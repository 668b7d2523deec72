/*
 * Every field has a default, so SubPrecheckRequest() gives zero user ids, empty strings and no
 * products.
 */
package app.ui

data class SubPrecheckRequest(
    val fromUserId: Long = 0,
    val merchantId: String = "",
    val subMerchantId: String = "",
    val toUserId: Long = 0,
    val productIdList: List<String> = emptyList()
)
