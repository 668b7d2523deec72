/*
 * TokenInfo failure variant carrying the error type, code, message and auth-app details.
 */
package app.ui

data class Error(
    val errorType: LoginErrorCode,
    val errorCode: Int = -1,
    val errorMsg: String = "",
    val authAppId: String = "",
    val authAppVersion: String = "",
    val extra: Map<String, Any?>? = null
) : TokenInfo()
