/*
 * Holds one linked user's state as an immutable Wire protobuf message with twenty-one tagged
 * fields plus any unknown fields carried from decoding. The static ADAPTER turns bytes into
 * instances and instances into bytes, and LinkMicRoomStateBuilder is the mutable side: newBuilder
 * copies every field into it, and the adapter fills one while decoding and then builds. equals and
 * hashCode treat group_link_mic_id as the only field that may be null. The hash is computed once
 * and cached in the inherited hashCode field.
 */
package app.ui;

import com.squareup.wire.internal.Internal;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

/**
 * Message is parameterised with LinkMicRoomStateBuilder, so newBuilder must return that type and
 * copy every field into it, including group_link_mic_id.
 */
public final class LinkMicLinkUser2 extends Message<LinkMicLinkUser2, LinkMicRoomStateBuilder> {
    /**
     * Passed to super by the main constructor, so Wire serialization of every instance goes
     * through LinkMicLinkUserAdapter.
     */
    public static final ProtoAdapter<LinkMicLinkUser2> ADAPTER = new LinkMicLinkUserAdapter();
    /**
     * Zero, false or the UNDEFINED/UNKNOWN constant for each field; neither constructor below
     * substitutes these for a null argument.
     */
    public static final Boolean DEFAULT_AUDIO_MUTED_BY_CHANNEL = false;
    public static final Boolean DEFAULT_AUDIO_OCCUPIED = false;
    public static final Boolean DEFAULT_AUDIO_SWITCH_ON = false;
    public static final Long DEFAULT_AVATAR_ID = 0L;
    public static final Long DEFAULT_CHANNEL_ID = 0L;
    public static final Long DEFAULT_GROUP_CHANNEL_ID = 0L;
    public static final Long DEFAULT_JOIN_TIME = 0L;
    public static final Long DEFAULT_LINKED_TIME = 0L;
    public static final Long DEFAULT_OWNER_CHANNEL_ID = 0L;
    public static final Long DEFAULT_OWNER_ROOM_ID = 0L;
    public static final Long DEFAULT_OWNER_UID = 0L;
    public static final LinkMicRtcConnectionState DEFAULT_RTC_CONNECTION_STATE = LinkMicRtcConnectionState.VAR_LINK_MIC_RTC_CONNECTION_STATE_UNDEFINED;
    public static final Long DEFAULT_ROOM_ID = 0L;
    public static final LinkerUserType DEFAULT_USER_TYPE = LinkerUserType.VAR_LINKER_USER_TYPE_UNKNOWN;
    public static final Long DEFAULT_UID = 0L;
    public static final Boolean DEFAULT_VIDEO_SWITCH_ON = false;
    public static final RtcNetworkQuality DEFAULT_TX_QUALITY = RtcNetworkQuality.VAR_LINK_MIC_RTC_NETWORK_QUALITY_UNDEFINED;
    public static final LinkMicOnlineUserState DEFAULT_ONLINE_USER_STATE = LinkMicOnlineUserState.VAR_LINK_MIC_ONLINE_USER_STATE_UNDEFINED;
    public static final long serialVersionUID = 0;

    /**
     * Declaration order here is not tag order; the tag number in each annotation fixes the wire
     * layout, and tags 1 to 21 are also the order used by the constructors, encode, encodedSize
     * and hashCode.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.REQUIRED, tag = 7)
    public final Boolean audio_muted_by_channel;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.REQUIRED, tag = 10)
    public final Boolean audio_occupied;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.REQUIRED, tag = 8)
    public final Boolean audio_switch_on;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 12)
    public final Long avatar_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 2)
    public final Long channel_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 19)
    public final Long group_channel_id;
    /**
     * The only field without the REQUIRED label; equals, hashCode and toString each tolerate it
     * being null, while the other fields are dereferenced directly there.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 20)
    public final String group_link_mic_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 5)
    public final Long join_time;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 4)
    public final String link_mic_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 6)
    public final Long linked_time;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 15)
    public final Long owner_channel_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 14)
    public final Long owner_room_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 13)
    public final Long owner_uid;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 18)
    public final String app_version;
    /**
     * Enum-typed field; when the decoder meets a number outside the enum, the value is kept in
     * unknownFields and this field is not set from it.
     */
    @WireField(adapter = "link_mic_sdk.proto.LinkMicRtcConnectionState#ADAPTER", label = WireField.Label.REQUIRED, tag = 17)
    public final LinkMicRtcConnectionState rtc_connection_state;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 1)
    public final Long room_id;
    @WireField(adapter = "link_mic_sdk.proto.LinkerUserType#ADAPTER", label = WireField.Label.REQUIRED, tag = 21)
    public final LinkerUserType user_type;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 3)
    public final Long uid;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.REQUIRED, tag = 9)
    public final Boolean video_switch_on;
    @WireField(adapter = "link_mic_sdk.proto.LinkMicRtcNetworkQuality#ADAPTER", label = WireField.Label.REQUIRED, tag = 16)
    public final RtcNetworkQuality tx_quality;
    @WireField(adapter = "link_mic_sdk.proto.LinkMicOnlineUserState#ADAPTER", label = WireField.Label.REQUIRED, tag = 11)
    public final LinkMicOnlineUserState online_user_state;

    /**
     * Same as the main constructor with no unknown fields (ByteString.EMPTY), for values built in
     * code rather than decoded.
     */
    public LinkMicLinkUser2(Long roomId, Long channelId, Long uid, String linkMicId, Long joinTime, Long linkedTime, Boolean audioMutedByChannel, Boolean audioSwitchOn, Boolean videoSwitchOn, Boolean audioOccupied, LinkMicOnlineUserState onlineUserState, Long avatarId, Long ownerUid, Long ownerRoomId, Long ownerChannelId, RtcNetworkQuality txQuality, LinkMicRtcConnectionState rtcConnectionState, String appVersion, Long groupChannelId, String groupLinkMicId, LinkerUserType userType) {
        this(roomId, channelId, uid, linkMicId, joinTime, linkedTime, audioMutedByChannel, audioSwitchOn, videoSwitchOn, audioOccupied, onlineUserState, avatarId, ownerUid, ownerRoomId, ownerChannelId, txQuality, rtcConnectionState, appVersion, groupChannelId, groupLinkMicId, userType, ByteString.EMPTY);
    }

    /**
     * Stores every argument as given, without null checks or defaults, and hands unknownFields to
     * Message so encode can write them back after the known fields.
     */
    public LinkMicLinkUser2(Long room_id, Long channel_id, Long uid, String link_mic_id, Long join_time, Long linked_time, Boolean audio_muted_by_channel, Boolean audio_switch_on, Boolean video_switch_on, Boolean audio_occupied, LinkMicOnlineUserState online_user_state, Long avatar_id, Long owner_uid, Long owner_room_id, Long owner_channel_id, RtcNetworkQuality tx_quality, LinkMicRtcConnectionState rtc_connection_state, String app_version, Long group_channel_id, String group_link_mic_id, LinkerUserType user_type, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.room_id = room_id;
        this.channel_id = channel_id;
        this.uid = uid;
        this.link_mic_id = link_mic_id;
        this.join_time = join_time;
        this.linked_time = linked_time;
        this.audio_muted_by_channel = audio_muted_by_channel;
        this.audio_switch_on = audio_switch_on;
        this.video_switch_on = video_switch_on;
        this.audio_occupied = audio_occupied;
        this.online_user_state = online_user_state;
        this.avatar_id = avatar_id;
        this.owner_uid = owner_uid;
        this.owner_room_id = owner_room_id;
        this.owner_channel_id = owner_channel_id;
        this.tx_quality = tx_quality;
        this.rtc_connection_state = rtc_connection_state;
        this.app_version = app_version;
        this.group_channel_id = group_channel_id;
        this.group_link_mic_id = group_link_mic_id;
        this.user_type = user_type;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LinkMicLinkUser2)) {
            return false;
        }
        LinkMicLinkUser2 that = (LinkMicLinkUser2) other;
        // unknownFields are compared first, so two messages with equal known fields still differ
        // if one carried extra decoded data. Each other field calls equals on this instance's
        // value, so those must be non-null; group_link_mic_id alone goes through Internal.equals,
        // which accepts null on either side.
        return unknownFields().equals(that.unknownFields()) && this.room_id.equals(that.room_id) && this.channel_id.equals(that.channel_id) && this.uid.equals(that.uid) && this.link_mic_id.equals(that.link_mic_id) && this.join_time.equals(that.join_time) && this.linked_time.equals(that.linked_time) && this.audio_muted_by_channel.equals(that.audio_muted_by_channel) && this.audio_switch_on.equals(that.audio_switch_on) && this.video_switch_on.equals(that.video_switch_on) && this.audio_occupied.equals(that.audio_occupied) && this.online_user_state.equals(that.online_user_state) && this.avatar_id.equals(that.avatar_id) && this.owner_uid.equals(that.owner_uid) && this.owner_room_id.equals(that.owner_room_id) && this.owner_channel_id.equals(that.owner_channel_id) && this.tx_quality.equals(that.tx_quality) && this.rtc_connection_state.equals(that.rtc_connection_state) && this.app_version.equals(that.app_version) && this.group_channel_id.equals(that.group_channel_id) && Internal.equals(this.group_link_mic_id, that.group_link_mic_id) && this.user_type.equals(that.user_type);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field starts at 0 and acts as the "not computed" marker; a
        // message whose real hash is 0 recomputes it on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Each step is hash * 37 + nextField.hashCode(), in tag order starting from the
        // unknown-field bytes. For example, with unknownFields hashing to 0 and room_id 5, the
        // running value is 0 * 37 + 5 = 5, then 5 * 37 + channel_id.hashCode() = 185 + that hash,
        // and so on. Overflow simply wraps as int arithmetic.
        int partialHash = ((((((((((((((((((((((((((((((((((((((unknownFields().hashCode() * 37) + this.room_id.hashCode()) * 37) + this.channel_id.hashCode()) * 37) + this.uid.hashCode()) * 37) + this.link_mic_id.hashCode()) * 37) + this.join_time.hashCode()) * 37) + this.linked_time.hashCode()) * 37) + this.audio_muted_by_channel.hashCode()) * 37) + this.audio_switch_on.hashCode()) * 37) + this.video_switch_on.hashCode()) * 37) + this.audio_occupied.hashCode()) * 37) + this.online_user_state.hashCode()) * 37) + this.avatar_id.hashCode()) * 37) + this.owner_uid.hashCode()) * 37) + this.owner_room_id.hashCode()) * 37) + this.owner_channel_id.hashCode()) * 37) + this.tx_quality.hashCode()) * 37) + this.rtc_connection_state.hashCode()) * 37) + this.app_version.hashCode()) * 37) + this.group_channel_id.hashCode()) * 37;
        String groupLinkMicId = this.group_link_mic_id;
        // A null group_link_mic_id adds 0 before the last multiply, so it hashes the same as a
        // string whose hashCode is 0; user_type is added last without a trailing multiply.
        int newHash = ((partialHash + (groupLinkMicId != null ? groupLinkMicId.hashCode() : 0)) * 37) + this.user_type.hashCode();
        this.hashCode = newHash;
        return newHash;
    }

    @Override
    public LinkMicRoomStateBuilder newBuilder() {
        // The returned builder is independent of this message, but field values are shared
        // references.
        LinkMicRoomStateBuilder builder = new LinkMicRoomStateBuilder();
        builder.roomId = this.room_id;
        builder.channelId = this.channel_id;
        builder.uid = this.uid;
        builder.linkMicId = this.link_mic_id;
        builder.joinTime = this.join_time;
        builder.linkedTime = this.linked_time;
        builder.audioMutedByChannel = this.audio_muted_by_channel;
        builder.audioSwitchOn = this.audio_switch_on;
        builder.videoSwitchOn = this.video_switch_on;
        builder.audioOccupied = this.audio_occupied;
        builder.onlineUserState = this.online_user_state;
        builder.avatarId = this.avatar_id;
        builder.ownerUid = this.owner_uid;
        builder.ownerRoomId = this.owner_room_id;
        builder.ownerChannelId = this.owner_channel_id;
        builder.txQuality = this.tx_quality;
        builder.rtcConnectionState = this.rtc_connection_state;
        builder.appVersion = this.app_version;
        builder.groupChannelId = this.group_channel_id;
        // The builder keeps group_link_mic_id under linkMicName, the same builder field the
        // adapter fills from tag 20, so copying and decoding agree.
        builder.linkMicName = this.group_link_mic_id;
        builder.userType = this.user_type;
        // Unknown fields are carried over so a message rebuilt from this builder re-encodes them;
        // redact in the adapter clears them afterwards.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Every entry, the first included, is written with a leading ", " so the loop stays
        // uniform; the replace below turns the first two characters into the prefix. With room_id
        // 5 the output begins "LinkMicLinkUser{room_id=5, channel_id=...".
        sb.append(", room_id=");
        sb.append(this.room_id);
        sb.append(", channel_id=");
        sb.append(this.channel_id);
        sb.append(", uid=");
        sb.append(this.uid);
        sb.append(", link_mic_id=");
        sb.append(this.link_mic_id);
        sb.append(", join_time=");
        sb.append(this.join_time);
        sb.append(", linked_time=");
        sb.append(this.linked_time);
        sb.append(", audio_muted_by_channel=");
        sb.append(this.audio_muted_by_channel);
        sb.append(", audio_switch_on=");
        sb.append(this.audio_switch_on);
        sb.append(", video_switch_on=");
        sb.append(this.video_switch_on);
        sb.append(", audio_occupied=");
        sb.append(this.audio_occupied);
        sb.append(", online_user_state=");
        sb.append(this.online_user_state);
        sb.append(", avatar_id=");
        sb.append(this.avatar_id);
        sb.append(", owner_uid=");
        sb.append(this.owner_uid);
        sb.append(", owner_room_id=");
        sb.append(this.owner_room_id);
        sb.append(", owner_channel_id=");
        sb.append(this.owner_channel_id);
        sb.append(", tx_quality=");
        sb.append(this.tx_quality);
        sb.append(", rtc_connection_state=");
        sb.append(this.rtc_connection_state);
        sb.append(", app_version=");
        sb.append(this.app_version);
        sb.append(", group_channel_id=");
        sb.append(this.group_channel_id);
        // Only group_link_mic_id is left out when null; any other null field prints as "null".
        if (this.group_link_mic_id != null) {
            sb.append(", group_link_mic_id=");
            sb.append(this.group_link_mic_id);
        }
        sb.append(", user_type=");
        sb.append(this.user_type);
        // Swap the leading ", " for the message name.
        StringBuilder replace = sb.replace(0, 2, "LinkMicLinkUser{");
        replace.append('}');
        return replace.toString();
    }
}
