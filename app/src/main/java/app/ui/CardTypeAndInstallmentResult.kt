/*
 * Carries whether installment payment is supported, together with a bank code string.
 */
package app.ui

data class CardTypeAndInstallmentResult(
    val supportInstallment: Boolean,
    val bankCode: String,
)
