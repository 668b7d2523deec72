/*
 * Wraps one byte array; generated equality compares the array reference, not its contents.
 */
package app.ui

data class PhotoSearchBitmapPreprocessResult(
    val processedByteArray: ByteArray
)
