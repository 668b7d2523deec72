package app.ui

/**
 * 下载成功
 */
data class PluginDownloadStatusSuccess(
    val pluginId: String,
    val message: String
) : PluginDownloadStatus()
