/*
 * Disk check outcome; by default canDownload is true, and errorMsg holds no text.
 */
package app.ui

data class LiveGiftResDiskCheckResult(
    val canDownload: Boolean = true,
    val errorMsg: String = ""
)
