/*
 * Gathers the fields of a LinkMicLinkUser2 one at a time, then checks them all at once in build.
 * Once they pass, build hands them to the constructor along with the unknown fields collected by
 * the base builder. The builder stays mutable after build: its fields are passed as they are and
 * are not reset, so it can be reused.
 */
package app.ui;

import com.squareup.wire.internal.Internal;

import com.squareup.wire.Message;

/**
 * Builds an LinkMicLinkUser2. Every field is required except linkMicName, which may stay null.
 */
public final class LinkMicRoomStateBuilder extends Message.Builder<LinkMicLinkUser2, LinkMicRoomStateBuilder> {
    /**
     * 房间号
     */
    public Long roomId;
    /**
     * 频道号
     */
    public Long channelId;
    public Long uid;
    public String linkMicId;
    public Long joinTime;
    public Long linkedTime;
    public Boolean audioMutedByChannel;
    /**
     * 麦克风开关
     */
    public Boolean audioSwitchOn;
    /**
     * 摄像头开关
     */
    public Boolean videoSwitchOn;
    public Boolean audioOccupied;
    /**
     * 用户在线状态
     */
    public LinkMicOnlineUserState onlineUserState;
    /**
     * 头像id
     */
    public Long avatarId;
    public Long ownerUid;
    public Long ownerRoomId;
    public Long ownerChannelId;
    /**
     * 网络质量
     */
    public RtcNetworkQuality txQuality;
    public LinkMicRtcConnectionState rtcConnectionState;
    /**
     * app版本号
     */
    public String appVersion;
    public Long groupChannelId;
    public String linkMicName;
    /**
     * In the constructor call, userType comes right after linkMicName. It is the last field
     * argument before the unknown fields.
     */
    public LinkerUserType userType;

    @Override
    public LinkMicLinkUser2 build() {
        if (roomId == null || channelId == null || uid == null || linkMicId == null || joinTime == null || linkedTime == null || audioMutedByChannel == null || audioSwitchOn == null || videoSwitchOn == null || audioOccupied == null || onlineUserState == null || avatarId == null || ownerUid == null || ownerRoomId == null || ownerChannelId == null || txQuality == null || rtcConnectionState == null || appVersion == null || groupChannelId == null || userType == null) {
            // Wire's Internal.missingRequiredFields throws an IllegalStateException listing the
            // wire name of every null value in this list. A caller therefore sees every missing
            // field at once, for example room_id and tx_quality together, not only the first.
            Internal.missingRequiredFields(roomId, "room_id", channelId, "channel_id", uid, "uid", linkMicId, "link_mic_id", joinTime, "join_time", linkedTime, "linked_time", audioMutedByChannel, "audio_muted_by_channel", audioSwitchOn, "audio_switch_on", videoSwitchOn, "video_switch_on", audioOccupied, "audio_occupied", onlineUserState, "online_user_state", avatarId, "avatar_id", ownerUid, "owner_uid", ownerRoomId, "owner_room_id", ownerChannelId, "owner_channel_id", txQuality, "tx_quality", rtcConnectionState, "rtc_connection_state", appVersion, "app_version", groupChannelId, "group_channel_id", userType, "user_type");
            // Only ends the branch for the compiler, since the call above has already thrown.
            throw null;
        } else {
            // The arguments follow declaration order, with buildUnknownFields last.
            return new LinkMicLinkUser2(roomId, channelId, uid, linkMicId, joinTime, linkedTime, audioMutedByChannel, audioSwitchOn, videoSwitchOn, audioOccupied, onlineUserState, avatarId, ownerUid, ownerRoomId, ownerChannelId, txQuality, rtcConnectionState, appVersion, groupChannelId, linkMicName, userType, this.buildUnknownFields());
        }
    }
}
