package app.ui

/**
 * 开始下载
 */
data class PluginDownloadStatusStart(
    val pluginId: String,
    val statusText: String
) : PluginDownloadStatus()
