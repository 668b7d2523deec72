/*
 * Holds the immutable recharge screen state, replaced through copy, covering page load, user
 * checks, consult and payment progress, amount limits and the payment outcome.
 */
package app.ui

import com.bytedance.pipo.ttpay.recharge.network.Amount
import com.bytedance.pipo.ttpay.recharge.network.SubmitPaymentResponse
import com.bytedance.pipo.ttpay.recharge.network.UserDisplayInfo

/**
 * Every field has a default, so a fresh state has no statuses set, an amount check of NORMAL and
 * no recommended amounts.
 */
data class RechargeState(
    val pageLoadingStatus: LandingState? = null,
    val initUserStatusCheckResult: RechargeStatus? = null,
    val initUserDisplayInfo: UserDisplayInfo? = null,
    val consultStatus: LandingState? = null,
    val paymentStatus: LandingState? = null,
    val userStatusCheckResult: RechargeStatus? = null,
    val paymentResponse: SubmitPaymentResponse? = null,
    val resultLink: String? = null,

    val amountCheckResult: AmountCheckOutcome = AmountCheckOutcome.NORMAL,
    val recommendAmount: List<String?> = listOf(),
    val maxAmount: String? = null,
    val minAmount: String? = null,

    val finialTransactionAmount: Amount? = null,
    val errorContent: String? = null,
) : ViewState
