/*
 * Pairs an optional error code with an optional message; either may be null.
 */
package app.ui

data class NetworkError(
    val errorCode: Int?,
    val errorMessage: String?
)
