/*
 * Immutable request value holding a client request id and a Long start time.
 */
package app.ui

data class LiveCoinConsumptionInterceptorRequest(
    val clientRequestId: String,
    val startTime: Long,
)
