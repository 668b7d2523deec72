/*
 * Pairs a pending result with the millisecond time its request started.
 */
package app.ui

data class InFlightRequest<T>(
    val deferred: PendingResult<T>,
    val startTimeMs: Long
)
