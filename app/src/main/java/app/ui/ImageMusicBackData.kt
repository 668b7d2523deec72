package app.ui

/**
 * 图文音乐备份数据
 *
 * 用于保存音乐相关字段的备份
 */
data class ImageMusicBackData(
    val musicPath: String?,
    val musicStart: Int,
    val musicEnd: Int,
    val musicVolume: Float,
    val videoLength: Int
)
