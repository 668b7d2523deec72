package app.ui

/**
 * 下载失败
 */
data class PluginDownloadStatusFail(
    val pluginId: String,
    val message: String,
    val retryMessage: String,
    val retryAction: () -> Unit
) : PluginDownloadStatus()
