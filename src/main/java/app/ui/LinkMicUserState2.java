/*
 * An immutable Wire protobuf message describing one user's link-mic state. It has twelve required
 * fields and one optional nested avatar. The required fields are ids, position values, a
 * nanosecond link time, two mute values and three enum states. LinkMicUserStateAdapter encodes and
 * decodes it, LinkMicUserStateBuilder assembles it and rejects missing required fields, and
 * newBuilder goes the other way so a copy can be changed. The avatar is the only field treated as
 * nullable: equals, hashCode and toString each handle a null avatar but dereference the required
 * fields directly.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicUserState2 extends Message<LinkMicUserState2, LinkMicUserStateBuilder> {
    public static final long serialVersionUID = 0L;
    /**
     * Every constructor passes this adapter to Message. The adapter in turn calls
     * LinkMicAvatarState2.ADAPTER for tag 13.
     */
    public static final ProtoAdapter<LinkMicUserState2> ADAPTER = new LinkMicUserStateAdapter();
    /**
     * These defaults are zero or the UNDEFINED enum constant. The builder's build does not fill
     * them in, so a null field still fails the required check instead of taking its default.
     */
    public static final Long DEFAULT_USER_ROOM_ID = 0L;
    public static final Long DEFAULT_USER_ID = 0L;
    public static final Long DEFAULT_POSITION_TYPE = 0L;
    public static final Long DEFAULT_POSITION_LINK_POSITION = 0L;
    public static final Long DEFAULT_POSITION_LINK_OPT = 0L;
    public static final Long DEFAULT_LINKED_TIME_NANO = 0L;
    public static final LinkMicOnlineUserState DEFAULT_ONLINE_USER_STATE = LinkMicOnlineUserState.VAR_LINK_MIC_ONLINE_USER_STATE_UNDEFINED;
    public static final Long DEFAULT_AUDIO_MUTED = 0L;
    public static final Long DEFAULT_VIDEO_MUTED = 0L;
    public static final LinkMicRtcConnectionState DEFAULT_RTC_CONNECTION = LinkMicRtcConnectionState.VAR_LINK_MIC_RTC_CONNECTION_STATE_UNDEFINED;
    public static final RtcNetworkQuality DEFAULT_NETWORK_STATE = RtcNetworkQuality.VAR_LINK_MIC_RTC_NETWORK_QUALITY_UNDEFINED;
    /**
     * Tags 1 to 12 are labelled REQUIRED and tag 13 has no label, which makes avatar optional.
     * These tag numbers must match the cases in the adapter's decode switch and its encode calls.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED
    )
    public final Long user_room_id;
    /**
     * 用户uid
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED
    )
    public final Long user_id;
    /**
     * The only required string, written under tag 3 as a length-delimited UTF-8 value.
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String linkmic_id;
    /**
     * Tags 4 to 6 are plain INT64, so any negative value costs a ten-byte varint on the wire.
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED
    )
    public final Long position_type;
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED
    )
    public final Long position_link_position;
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED
    )
    public final Long position_link_opt;
    /**
     * 连麦时间nano
     */
    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED
    )
    public final Long linked_time_nano;
    /**
     * If a decoded number has no constant in this enum, the adapter keeps that number as an
     * unknown field and leaves this required field unset.
     */
    @WireField(
            tag = 8,
            adapter = "link_mic_sdk.proto.LinkMicOnlineUserState#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final LinkMicOnlineUserState online_user_state;
    /**
     * 麦克风开关状态
     */
    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED
    )
    public final Long audio_muted;
    /**
     * 摄像头开关状态
     */
    @WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED
    )
    public final Long video_muted;
    /**
     * Decoded with the same unknown-number handling as online_user_state.
     */
    @WireField(
            tag = 11,
            adapter = "link_mic_sdk.proto.LinkMicRtcConnectionState#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final LinkMicRtcConnectionState rtc_connection;
    /**
     * 用户网络质量
     */
    @WireField(
            tag = 12,
            adapter = "link_mic_sdk.proto.LinkMicRtcNetworkQuality#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final RtcNetworkQuality network_state;
    /**
     * The only field without REQUIRED. Null means tag 13 was absent, and a null value is written
     * as no bytes at all.
     */
    @WireField(
            tag = 13,
            adapter = "link_mic_sdk.proto.LinkMicAvatarState#ADAPTER"
    )
    public final LinkMicAvatarState2 avatar;

    /**
     * A convenience form with no unknown fields. It does no null checks, so the required-field
     * guarantee comes only from the builder.
     */
    public LinkMicUserState2(Long user_room_id, Long user_id, String linkmic_id, Long position_type, Long position_link_position, Long position_link_opt, Long linked_time_nano, LinkMicOnlineUserState online_user_state, Long audio_muted, Long video_muted, LinkMicRtcConnectionState rtc_connection, RtcNetworkQuality network_state, LinkMicAvatarState2 avatar) {
        this(user_room_id, user_id, linkmic_id, position_type, position_link_position, position_link_opt, linked_time_nano, online_user_state, audio_muted, video_muted, rtc_connection, network_state, avatar, ByteString.EMPTY);
    }

    /**
     * Stores the references unchanged; unknownFields then takes part in equality and hashing.
     */
    public LinkMicUserState2(Long user_room_id, Long user_id, String linkmic_id, Long position_type, Long position_link_position, Long position_link_opt, Long linked_time_nano, LinkMicOnlineUserState online_user_state, Long audio_muted, Long video_muted, LinkMicRtcConnectionState rtc_connection, RtcNetworkQuality network_state, LinkMicAvatarState2 avatar, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.user_room_id = user_room_id;
        this.user_id = user_id;
        this.linkmic_id = linkmic_id;
        this.position_type = position_type;
        this.position_link_position = position_link_position;
        this.position_link_opt = position_link_opt;
        this.linked_time_nano = linked_time_nano;
        this.online_user_state = online_user_state;
        this.audio_muted = audio_muted;
        this.video_muted = video_muted;
        this.rtc_connection = rtc_connection;
        this.network_state = network_state;
        this.avatar = avatar;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof LinkMicUserState2)) {
            return false;
        } else {
            LinkMicUserState2 o = (LinkMicUserState2)other;
            // Unknown fields are compared first, then each field in tag order, stopping at the
            // first difference. The avatar alone goes through MessageFieldUtils.equals because it
            // may be null, while the other fields call equals on this instance's value directly.
            return !this.unknownFields().equals(o.unknownFields()) ? false : (!this.user_room_id.equals(o.user_room_id) ? false : (!this.user_id.equals(o.user_id) ? false : (!this.linkmic_id.equals(o.linkmic_id) ? false : (!this.position_type.equals(o.position_type) ? false : (!this.position_link_position.equals(o.position_link_position) ? false : (!this.position_link_opt.equals(o.position_link_opt) ? false : (!this.linked_time_nano.equals(o.linked_time_nano) ? false : (!this.online_user_state.equals(o.online_user_state) ? false : (!this.audio_muted.equals(o.audio_muted) ? false : (!this.video_muted.equals(o.video_muted) ? false : (!this.rtc_connection.equals(o.rtc_connection) ? false : (!this.network_state.equals(o.network_state) ? false : MessageFieldUtils.equals(this.avatar, o.avatar)))))))))))));
        }
    }

    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where zero means not yet computed.
        // Each step multiplies by 37 and adds the next field's hash, and int overflow simply
        // wraps. A null avatar adds 0, so the last step is then previous * 37.
        int result = hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + this.user_room_id.hashCode();
            result = result * 37 + this.user_id.hashCode();
            result = result * 37 + this.linkmic_id.hashCode();
            result = result * 37 + this.position_type.hashCode();
            result = result * 37 + this.position_link_position.hashCode();
            result = result * 37 + this.position_link_opt.hashCode();
            result = result * 37 + this.linked_time_nano.hashCode();
            result = result * 37 + this.online_user_state.hashCode();
            result = result * 37 + this.audio_muted.hashCode();
            result = result * 37 + this.video_muted.hashCode();
            result = result * 37 + this.rtc_connection.hashCode();
            result = result * 37 + this.network_state.hashCode();
            result = result * 37 + (this.avatar != null ? this.avatar.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public LinkMicUserStateBuilder newBuilder() {
        LinkMicUserStateBuilder builder = new LinkMicUserStateBuilder();
        // Builder names are camelCase, and user_room_id maps to roomId without its user_ prefix.
        builder.roomId = this.user_room_id;
        builder.userId = this.user_id;
        builder.linkmicId = this.linkmic_id;
        builder.positionType = this.position_type;
        builder.positionLinkPosition = this.position_link_position;
        builder.positionLinkOpt = this.position_link_opt;
        builder.linkedTimeNano = this.linked_time_nano;
        builder.onlineUserState = this.online_user_state;
        builder.audioMuted = this.audio_muted;
        builder.videoMuted = this.video_muted;
        builder.rtcConnection = this.rtc_connection;
        builder.networkState = this.network_state;
        // The nested avatar reference is shared, which works because its fields are final.
        builder.avatar = this.avatar;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", user_room_id=").append(this.user_room_id);
        builder.append(", user_id=").append(this.user_id);
        builder.append(", linkmic_id=").append(this.linkmic_id);
        builder.append(", position_type=").append(this.position_type);
        builder.append(", position_link_position=").append(this.position_link_position);
        builder.append(", position_link_opt=").append(this.position_link_opt);
        builder.append(", linked_time_nano=").append(this.linked_time_nano);
        builder.append(", online_user_state=").append(this.online_user_state);
        builder.append(", audio_muted=").append(this.audio_muted);
        builder.append(", video_muted=").append(this.video_muted);
        builder.append(", rtc_connection=").append(this.rtc_connection);
        builder.append(", network_state=").append(this.network_state);
        // The avatar is printed only when present, so text for a message without one ends after
        // network_state.
        if (this.avatar != null) {
            builder.append(", avatar=").append(this.avatar);
        }

        // Replaces the leading ", " of the first entry with the label, giving text like
        // LinkMicUserState{user_room_id=1, user_id=2, ...}.
        builder.replace(0, 2, "LinkMicUserState{");
        builder.append('}');
        return builder.toString();
    }
}
