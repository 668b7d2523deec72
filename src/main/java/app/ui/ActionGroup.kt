/*
 * Bundles optional callbacks: refresh, confirm or cancel with payment data, and failure with a
 * message.
 */
package app.ui

data class ActionGroup(
    val notifyBizRefreshAction: (() -> Unit)? = null,
    val confirmAction: ((PaymentData) -> Unit)? = null,
    val cancelAction: ((PaymentData) -> Unit)? = null,
    val failAction: ((String) -> Unit)? = null
)
