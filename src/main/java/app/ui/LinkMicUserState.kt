package app.ui

/**
 * avatar is the only nullable field. Every other member must be supplied when the state is built,
 * and generated equals compares all of them.
 */
data class LinkMicUserState(
    // 基础身份标识：房间内的唯一标识 User id/roomId
    val userRoomId: Long,

    // 基础身份标识：用户全局Id
    val userId: Long,

    // 基础身份标识：互动Id
    val linkmicId: String,

    // 位置类型
    val positionType: Long,

    // 联麦位置
    val positionLinkPosition: Long,

    // 联麦参数
    val positionLinkOpt: Long,

    // 联麦时间（纳秒）
    val linkedTimeNano: Long,

    // 在线状态枚举: 此用户在线状态
    val onlineUserState: OnlineUserState,

    // 音频是否静音
    val audioMuted: Long,

    // 视频是否静音
    val videoMuted: Long,

    // 连接状态
    val rtcConnection: RtcConnectionState,

    // 网络质量
    val networkState: NetworkQuality2,

    // 用户头像相关信息
    val avatar: LinkMicAvatarState?,
)
