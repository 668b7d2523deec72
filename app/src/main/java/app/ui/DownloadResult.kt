package app.ui

/**
 * 下载结果数据类
 */
data class DownloadResult(
    val status: Int,
    val path: String? = ""
)
