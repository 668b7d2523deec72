/*
 * A mutable holder for the fields of LinkMicUserState2, filled either by the adapter's decode or
 * by LinkMicUserState2.newBuilder. build checks that the twelve required fields are set. It then
 * passes every field to the full constructor, plus the unknown fields collected through the
 * inherited methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicUserStateBuilder extends Message.Builder<LinkMicUserState2, LinkMicUserStateBuilder> {
    public Long roomId;
    public Long userId;
    public String linkmicId;
    public Long positionType;
    public Long positionLinkPosition;
    public Long positionLinkOpt;
    public Long linkedTimeNano;
    public LinkMicOnlineUserState onlineUserState;
    public Long audioMuted;
    public Long videoMuted;
    public LinkMicRtcConnectionState rtcConnection;
    public RtcNetworkQuality networkState;
    /**
     * Optional: build neither checks nor defaults it, so a null passes through and means tag 13 is
     * absent.
     */
    public LinkMicAvatarState2 avatar;

    public LinkMicUserState2 build() {
        if (this.roomId == null || this.userId == null || this.linkmicId == null || this.positionType == null || this.positionLinkPosition == null || this.positionLinkOpt == null || this.linkedTimeNano == null || this.onlineUserState == null || this.audioMuted == null || this.videoMuted == null || this.rtcConnection == null || this.networkState == null) {
            // Each value is paired with its wire name so the failure can name the fields that are
            // missing. The names are the message's snake_case names, not these builder names.
            MessageFieldUtils.missingRequiredFields(this.roomId, "user_room_id", this.userId, "user_id", this.linkmicId, "linkmic_id", this.positionType, "position_type", this.positionLinkPosition, "position_link_position", this.positionLinkOpt, "position_link_opt", this.linkedTimeNano, "linked_time_nano", this.onlineUserState, "online_user_state", this.audioMuted, "audio_muted", this.videoMuted, "video_muted", this.rtcConnection, "rtc_connection", this.networkState, "network_state");
            // throw null raises a NullPointerException, so no message is ever built from this
            // branch even if the call above returns.
            throw null;
        } else {
            return new LinkMicUserState2(this.roomId, this.userId, this.linkmicId, this.positionType, this.positionLinkPosition, this.positionLinkOpt, this.linkedTimeNano, this.onlineUserState, this.audioMuted, this.videoMuted, this.rtcConnection, this.networkState, this.avatar, this.buildUnknownFields());
        }
    }
}
