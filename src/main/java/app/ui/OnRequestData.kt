/*
 * Carries one request's order, path string and Chain into FreeRideDispatcher.onResult.
 */
package app.ui

data class OnRequestData(
    val order: Int,
    val pathStr: String,
    val request: Chain,
)
