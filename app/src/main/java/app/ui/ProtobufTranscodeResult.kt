/*
 * Optional output bytes and optional error message; either may be null, and the bytes are compared
 * by reference.
 */
package app.ui

data class ProtobufTranscodeResult(
    val data: ByteArray?,
    val errorMsg: String?
)
