package app.ui

/**
LinkMic 核心状态模型
**/
data class LinkMicStateModel(
    // 通道Id
    val channelId: Long,

    // State 版本Id
    val stateVersion: Long,

    // 布局Id
    val layoutId: String,

    // 位置Id 描述
    val uiPos: List<PosIdentityKey>,

    // 用户状态
    val userStates: List<LinkMicUserState>,

    // 分享贴纸
    val shareBgStickerId: String?,

    // 背景图片
    val backgroundUrl: String?,

    // 壁纸
    val wallpaperUrl: String?,
)
