/*
 * Data class pairing a status and an error code with a message.
 */
package app.ui

data class ErrorInfo(
    val status: Int,
    val errorCode: Int,
    val errorMsg: String
)
