package app.ui

/**
 * 下载用的数据封装
 */
internal data class DownloadData(
    val urlList: MutableList<String?>,
    val sourceId: String,
    val listener: DownloadListener8?
)
