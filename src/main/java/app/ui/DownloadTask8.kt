/*
 * Describes one download request: source url, headers, optional target path, timeout, and
 * callbacks for progress updates and the final DownloadResult10.
 */
package app.ui

data class DownloadTask8(
    val taskId: Int,
    val url: String,
    val header: Headers3,
    val filePath: String?,
    val timeout: Long,
    val onFinish: (DownloadResult10) -> Unit,
    val onProgress: (DownloadState6) -> Unit
) {
    override fun toString(): String =
        "DownloadTask(taskId=$taskId, url=$url, header=$header, filePath=$filePath, timeout=$timeout" +
                ", onFinish=$onFinish, onProgress=$onProgress)"
}
