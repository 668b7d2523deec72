/*
 * Payment error details that default to code 0, empty messages and source NONE.
 */
package app.ui

data class MinisPaymentErrorInfo(
    val errorCode: Int = 0,
    val logMessage: String = "",
    val toastMessage: String = "",
    val errorSource: FailureSource = FailureSource.NONE,
)
