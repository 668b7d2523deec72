/*
 * Internal value record of a download url, a live-photo type and a flag for saving as video.
 */
package app.ui

internal data class DownloadJob(val url: String, val livePhotoType: Int, val saveLivePhotoAsVideo: Boolean)
