package app.ui

/**
 * linkState is a List, so generated equals compares its elements one by one.
 */
data class LinkMicCoreProperties(
    // im 连接通道
    val channelId: Long,

    // im 群聊通道
    val groupChannelId: Long,

    // rtc 房间号
    val rtcRoomId: Long,

    // 自身联麦id
    val selfLinkMicId: String,

    // 联麦状态
    val linkState: List<Long>,

    // 结束联麦原因
    val finishLinkMicReason: LinkMicFinishReason,

    // 联麦模式
    val linkerMode: LinkerMode
)
