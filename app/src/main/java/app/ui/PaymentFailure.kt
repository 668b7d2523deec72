/*
 * Abstract base for payment failures, passing message and log text upward.
 */
package app.ui

abstract class PaymentFailure(message: String?, logMsg: String? = null) : StagedPaymentException(message, logMsg)
