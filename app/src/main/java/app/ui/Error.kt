/*
 * A SheetState3 failure case; it is retryable by default and the throwable may be null.
 */
package app.ui

data class Error(
    val message: String,
    val throwable: Throwable?,
    val isRetryable: Boolean = true,
    val strategyErrors: List<Any?> = emptyList(),
) : SheetState3()
