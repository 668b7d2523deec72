/*
 * Holds the inputs for a recharge dialog, fixed at construction, plus mutable display and outcome
 * fields that start as false, null or zero and are set afterwards.
 */
package app.ui

data class ShowRechargeDialogData(
    val chargeReason: String,
    val needCoins: Long,
    val previousPage: String?,
    val giftEnterFrom: String?,
    val notificationType: String?,
) {
    var isShown: Boolean = false
    var isDismissed: Boolean = false
    var pageTitle: String? = null
    var durationMs: Long = 0
    var retryCount: Int = 0
    var isAutoClose: Boolean = false
    var buttonText: String? = null
    var isCoinsEnough: Boolean = false
    var extraParams: Map<String, Any>? = null
    var giftIds: List<Long>? = null
}
