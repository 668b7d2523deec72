/*
 * Holds a network call's outcome: a success flag, optional bytes and an optional error.
 */
package app.ui

data class NetworkResult(
    val success: Boolean,
    val bytes: ByteArray?,
    val error: Throwable?
)
