package app.ui

/**
 * 构建 MemeAudioCaption 的配置
 *
 * @param addStickerLater 是否稍后添加贴纸
 * @param playVideoWhenAdd 是否在添加贴纸后播放视频
 * @param shuffleClickable Shuffler 是否可点击
 * @param enterFrom 入口来源
 */
data class MemeAudioCaptionBuildConfig(
    val addStickerLater: Boolean = false,
    val playVideoWhenAdd: Boolean = true,
    val shuffleClickable: Boolean = true,
    val enterFrom: String = "",
    val enableDefaultDoubleClickLogic: Boolean = true
)
