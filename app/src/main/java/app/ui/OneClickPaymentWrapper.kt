/*
 * Holds a consultation id and a reselect flag; @JvmOverloads gives Java callers shorter
 * constructors.
 */
package app.ui

data class OneClickPaymentWrapper @JvmOverloads constructor(
    val consultationId: String? = null,
    // 是否为一键支付后，重新定制、下单
    var isOneClickPayReselect: Boolean? = false
)
