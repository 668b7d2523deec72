/*
 * Models one link-mic participant and converts it to the ApproverInfo wire type. toWire copies all
 * 21 fields one to one. The OnlineUserState, NetworkQuality2, RtcConnectionState and UserType
 * fields go through their into() conversions. Channel, link-mic ID, switches, online state, group
 * channel and user type are var, so each toWire call sends their current values.
 */
package app.ui

/**
 * The var fields take part in equals and hashCode, so changing one changes the hash of an instance
 * already stored in a set or used as a map key.
 */
data class LinkMicLinkUser(
    val roomId: Long,
    var channelId: Long,
    val uid: Long,
    var linkMicId: String,
    val joinTime: Long,
    val linkedTime: Long,
    val audioMutedByChannel: Boolean,
    var audioSwitchOn: Boolean,
    var videoSwitchOn: Boolean,
    val audioOccupied: Boolean,
    var onlineUserState: OnlineUserState,
    val avatarId: Long,
    val ownerUid: Long,
    val ownerRoomId: Long,
    val ownerChannelId: Long,
    val txQuality: NetworkQuality2,
    val rtcConnectionState: RtcConnectionState,
    val appVersion: String,
    var groupChannelId: Long,
    val groupLinkMicId: String?,
    var userType: UserType,
) {
    /** 转换为传输模型 */
    fun toWire(): ApproverInfo = ApproverInfo(
        roomId = roomId,
        channelId = channelId,
        uid = uid,
        linkMicId = linkMicId,
        joinTime = joinTime,
        linkedTime = linkedTime,
        audioMutedByChannel = audioMutedByChannel,
        audioSwitchOn = audioSwitchOn,
        videoSwitchOn = videoSwitchOn,
        audioOccupied = audioOccupied,
        onlineUserState = onlineUserState.into(),
        avatarId = avatarId,
        ownerUid = ownerUid,
        ownerRoomId = ownerRoomId,
        ownerChannelId = ownerChannelId,
        txQuality = txQuality.into(),
        rtcConnectionState = rtcConnectionState.into(),
        appVersion = appVersion,
        groupChannelId = groupChannelId,
        groupLinkMicId = groupLinkMicId,
        userType = userType.into(),
    )

}
