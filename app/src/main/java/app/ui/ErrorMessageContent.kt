/*
 * Holds an optional error message and code, plus canceled and retried flags.
 */
package app.ui

data class ErrorMessageContent(
    val message: String?,
    val code: String?,
    val isCanceled: Boolean,
    val retried: Boolean
)
