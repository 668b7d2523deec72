/*
 * Immutable view state of the recharge button; changes are made through copy().
 */
package app.ui

data class RechargeBtnState(
    val isPayProcessing: Boolean = false,
    val rechargedItem: RechargeItem? = null,
    val rechargeSuccessBeforeRetry: Boolean = false
) : ViewState
