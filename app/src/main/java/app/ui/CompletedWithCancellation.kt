/*
 * Pairs a result of any type with a callback that receives the cancellation cause.
 */
package app.ui

data class CompletedWithCancellation(
    @JvmField
    val result: Any?,
    @JvmField
    val onCancellation: (cause: Throwable) -> Unit
)
