/*
 * Equality covers both url and the private destFilePath, so one url with two paths gives two
 * distinct keys.
 */
package app.ui

data class SimpleDownloaderKey(
    val url: String? = null,
    private val destFilePath: String? = null,
)
