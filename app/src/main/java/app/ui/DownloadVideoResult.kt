/*
 * Pairs a download's output path with the error it raised; an empty path means the download
 * failed.
 */
package app.ui

internal data class DownloadVideoResult(val downloadPath: String, val exception: Exception?)
