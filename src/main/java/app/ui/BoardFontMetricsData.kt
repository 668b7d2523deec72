package app.ui

/**
 * 字体性能指标数据类
 */
data class BoardFontMetricsData(
    val fontIdentifier: String = "",
    val isFontCached: Boolean = false,
    val fontDownloadDuration: Long = 0L,
    val error: FontException = FontException.SUC
)
