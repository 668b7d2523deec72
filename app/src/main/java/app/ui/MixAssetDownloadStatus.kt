/*
 * Describes one download attempt; end time, result and file size default to null.
 */
package app.ui

data class MixAssetDownloadStatus(
    val resourceType: Int,
    val startTime: Long,
    val isPreDownload: Boolean,
    val networkStatus: Int,
    val endTime: Long? = null,
    val downloadResult: Int? = null,
    val fileSize: Int? = null,
)
