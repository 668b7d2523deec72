/*
 * Response data with settings, session and error fields, defaulting to empty or zero.
 */
package app.ui

public data class Response(
    val settings: String? = "",
    val sessionId: String? = "",
    val errorCode: Number? = 0,
    val errorMsg: String? = ""
)
