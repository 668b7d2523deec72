/*
 * Carries a response code, -1 unless set, and an optional message.
 */
package app.ui

data class BaseResponse(
    val code: Int = -1,
    val message: String? = null,
)
