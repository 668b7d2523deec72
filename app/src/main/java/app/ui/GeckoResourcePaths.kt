package app.ui

/**
 * Gecko 资源路径
 * 包含配置文件和 mp4 视频文件的路径
 */
data class GeckoResourcePaths(
    val configFilePath: String?,
    val mp4FilePath: String?
)
