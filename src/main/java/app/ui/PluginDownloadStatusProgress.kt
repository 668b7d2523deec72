package app.ui

/**
 * 已下载完成 x %
 */
data class PluginDownloadStatusProgress(
    val pluginId: String,
    val progress: Int,
    val statusText: String
) : PluginDownloadStatus()
