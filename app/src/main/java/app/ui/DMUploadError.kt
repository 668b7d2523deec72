/*
 * Pairs an upload error message with its numeric error code.
 */
package app.ui

data class DMUploadError(val errorMsg: String, val errorCode: Int)
