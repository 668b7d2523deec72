/*
 * Abstract base for fetch-stage errors, passing message and log text upward.
 */
package app.ui

abstract class FetchError2(message: String?, logMsg: String? = null) : StagedPaymentException(message, logMsg)
