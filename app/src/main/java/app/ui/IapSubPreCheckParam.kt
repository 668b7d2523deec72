/*
 * Has the same fields as IAPSubEntitleRequest, but only fromUserId and merchantId lack defaults.
 */
package app.ui

data class IapSubPreCheckParam(
    val fromUserId: Long,
    val merchantId: String,
    val productIdList: List<String> = emptyList(),
    val subMerchantId: String = "",
    val toUserId: Long = 0
)
