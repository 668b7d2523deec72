/*
 * Mutable holder for a retry count, start and cost times, and an order status.
 */
package app.ui

data class DaInfo(
    var retryTime: Int? = 0,
    var startTime: Long? = 0L,
    var costTime: Long? = 0L,
    var orderStatus: Int? = 0,
)
