/*
 * Nullable auth result fields: code, scopes, error code, message and status.
 */
package app.ui

data class OpenAuthResponse(
    val authCode: String? = null,
    val scopes: String? = null,
    val errorCode: Int? = null,
    val errorMessage: String? = null,
    val status: String? = null
)
