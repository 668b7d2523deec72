package app.ui

/**
 * 下载结果模型：携带 effect 或异常错误信息。
 */
data class DownloadResult7<T>(
    val effect: T,
    val exceptionErrorCode: Int? = 0,
    val exceptionMessage: String? = null,
)
