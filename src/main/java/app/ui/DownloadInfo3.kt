/*
 * Snapshot of a download's status, progress, file path, error and total size.
 */
package app.ui

data class DownloadInfo3(
    val status: DownloadStatus2 = DownloadStatus2.DEFAULT,
    val progress: Int = 0,
    val downloadPath: String = "",
    val errorCode: Int? = null,
    val errorMsg: String = "",
    val totalSize: Long = 0L
)
