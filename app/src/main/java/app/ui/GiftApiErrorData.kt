/*
 * Mutable error holder that defaults to code 10001 and an "unknown error" message.
 */
package app.ui

data class GiftApiErrorData(
        var errorCode: Int = 10001,
        var errorMessage: String = "unknown error",
)
