package app.ui

/**
 * provide groupChannel leave params
 * @param invokeId 调用Id
 * @param groupChannelId 群组Id
 * @param leaver 离开的用户
 * @param leaveReason 离开原因
 * @param finishLinkMicReason 结束连麦的原因
 * @param bizParam 业务方自定义参数
 */
data class LinkMicLeaveGroupParam(
    val invokeId: String,
    val leaver: LinkMicLinkUser,
    val groupChannelId: Long,
    // 当前所在的群组
    val currentGroupChannelId: Long = 0L,
    /** 离开的原因 */
    val leaveReason: LeaveReason,
    val finishLinkMicReason: LinkMicFinishReason,
    /** 附加参数 */
    val bizParam: LinkMicBizLeaveGroupParams
)
