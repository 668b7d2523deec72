/*
 * Converts LinkMicLinkUser2 messages to and from protobuf wire bytes for Wire. decode reads tagged
 * fields into a LinkMicRoomStateBuilder, sending unrecognized tags and unrecognized enum numbers
 * to the builder's unknown fields, and then builds. encode writes tags 1 to 21 in order and then
 * the saved unknown bytes. encodedSize must give exactly the byte count encode produces. redact
 * copies a message through its builder without the unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Extends the raw ProtoAdapter type, so each method takes Object and casts to LinkMicLinkUser2;
 * passing any other type fails with ClassCastException.
 */
public final class LinkMicLinkUserAdapter extends ProtoAdapter {
    public LinkMicLinkUserAdapter() {
        // LENGTH_DELIMITED tells Wire that, nested inside another message, this one is written as
        // a length prefix followed by its bytes, and that length comes from encodedSize.
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicLinkUser2.class);
    }

    @Override
    public Object decode(ProtoReader protoReader) throws IOException {
        LinkMicRoomStateBuilder linkMicRoomStateBuilder = new LinkMicRoomStateBuilder();
        // The token returned here must be passed to endMessage after the loop; it marks where this
        // message's bytes end so nextTag stops there.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // nextTag returns -1 once the message's bytes are used up, which is the only exit from
            // the loop.
            if (nextTag == -1) {
                break;
            }
            // Each case assigns its builder field, so a tag that appears twice keeps the later
            // value.
            switch (nextTag) {
                case 1:
                    linkMicRoomStateBuilder.roomId = ProtoAdapter.INT64.decode(protoReader);
                    break;
                case 2:
                    linkMicRoomStateBuilder.channelId = ProtoAdapter.INT64.decode(protoReader);
                    break;
                case 3:
                    linkMicRoomStateBuilder.uid = ProtoAdapter.INT64.decode(protoReader);
                    break;
                case 4:
                    linkMicRoomStateBuilder.linkMicId = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 5:
                    linkMicRoomStateBuilder.joinTime = ProtoAdapter.INT64.decode(protoReader);
                    break;
                case 6:
                    linkMicRoomStateBuilder.linkedTime = ProtoAdapter.INT64.decode(protoReader);
                    break;
                case 7:
                    linkMicRoomStateBuilder.audioMutedByChannel = ProtoAdapter.BOOL.decode(protoReader);
                    break;
                case 8:
                    linkMicRoomStateBuilder.audioSwitchOn = ProtoAdapter.BOOL.decode(protoReader);
                    break;
                case 9:
                    linkMicRoomStateBuilder.videoSwitchOn = ProtoAdapter.BOOL.decode(protoReader);
                    break;
                case 10:
                    linkMicRoomStateBuilder.audioOccupied = ProtoAdapter.BOOL.decode(protoReader);
                    break;
                case 11:
                    // A number with no matching enum constant throws
                    // EnumConstantNotFoundException. The value is stored as a VARINT unknown field
                    // under the same tag, so re-encoding still writes it, and onlineUserState
                    // keeps whatever it held before (null if the tag never decoded).
                    try {
                        linkMicRoomStateBuilder.onlineUserState = LinkMicOnlineUserState.ADAPTER.decode(protoReader);
                        break;
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        // e.value is an int; the cast widens it to the long that a VARINT unknown
                        // field holds.
                        linkMicRoomStateBuilder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                        break;
                    }
                case 12:
                    linkMicRoomStateBuilder.avatarId = ProtoAdapter.INT64.decode(protoReader);
                    break;
                case 13:
                    linkMicRoomStateBuilder.ownerUid = ProtoAdapter.INT64.decode(protoReader);
                    break;
                case 14:
                    linkMicRoomStateBuilder.ownerRoomId = ProtoAdapter.INT64.decode(protoReader);
                    break;
                case 15:
                    linkMicRoomStateBuilder.ownerChannelId = ProtoAdapter.INT64.decode(protoReader);
                    break;
                case 16:
                    try {
                        linkMicRoomStateBuilder.txQuality = RtcNetworkQuality.ADAPTER.decode(protoReader);
                        break;
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        linkMicRoomStateBuilder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                        break;
                    }
                case 17:
                    try {
                        linkMicRoomStateBuilder.rtcConnectionState = LinkMicRtcConnectionState.ADAPTER.decode(protoReader);
                        break;
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        linkMicRoomStateBuilder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                        break;
                    }
                case 18:
                    linkMicRoomStateBuilder.appVersion = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 19:
                    linkMicRoomStateBuilder.groupChannelId = ProtoAdapter.INT64.decode(protoReader);
                    break;
                case 20:
                    // Tag 20 is group_link_mic_id on the message; the builder holds it as
                    // linkMicName, matching newBuilder.
                    linkMicRoomStateBuilder.linkMicName = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 21:
                    try {
                        linkMicRoomStateBuilder.userType = LinkerUserType.ADAPTER.decode(protoReader);
                        break;
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        linkMicRoomStateBuilder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                        break;
                    }
                default:
                    // Tags this adapter does not know are read with the raw adapter for their wire
                    // encoding and kept, rather than dropped, so they come back out at the end of
                    // encode.
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    linkMicRoomStateBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                    break;
            }
        }
        // Must follow the loop; it checks the reader ended exactly at this message's boundary and
        // restores it for an enclosing message.
        protoReader.endMessage(beginMessage);
        // Whatever checks the required fields get is left to the builder's build; this method sets
        // only the tags that actually appeared.
        return linkMicRoomStateBuilder.build();
    }

    @Override
    public int encodedSize(Object obj) {
        LinkMicLinkUser2 user = (LinkMicLinkUser2) obj;
        // Sum of key plus value size for each tag, in the same tags and adapters as encode, so the
        // two must change together. Tags 1 to 15 need a one-byte key and 16 to 21 a two-byte key,
        // since (16 << 3) = 128 no longer fits in one varint byte; room_id 5 under tag 1 costs 2
        // bytes. A null value, as group_link_mic_id may be, adds 0 in Wire.
        int encodedSizeWithTag = ProtoAdapter.INT64.encodedSizeWithTag(1, user.room_id) + ProtoAdapter.INT64.encodedSizeWithTag(2, user.channel_id) + ProtoAdapter.INT64.encodedSizeWithTag(3, user.uid) + ProtoAdapter.STRING.encodedSizeWithTag(4, user.link_mic_id) + ProtoAdapter.INT64.encodedSizeWithTag(5, user.join_time) + ProtoAdapter.INT64.encodedSizeWithTag(6, user.linked_time) + ProtoAdapter.BOOL.encodedSizeWithTag(7, user.audio_muted_by_channel) + ProtoAdapter.BOOL.encodedSizeWithTag(8, user.audio_switch_on) + ProtoAdapter.BOOL.encodedSizeWithTag(9, user.video_switch_on) + ProtoAdapter.BOOL.encodedSizeWithTag(10, user.audio_occupied) + LinkMicOnlineUserState.ADAPTER.encodedSizeWithTag(11, user.online_user_state) + ProtoAdapter.INT64.encodedSizeWithTag(12, user.avatar_id) + ProtoAdapter.INT64.encodedSizeWithTag(13, user.owner_uid) + ProtoAdapter.INT64.encodedSizeWithTag(14, user.owner_room_id) + ProtoAdapter.INT64.encodedSizeWithTag(15, user.owner_channel_id) + RtcNetworkQuality.ADAPTER.encodedSizeWithTag(16, user.tx_quality) + LinkMicRtcConnectionState.ADAPTER.encodedSizeWithTag(17, user.rtc_connection_state) + ProtoAdapter.STRING.encodedSizeWithTag(18, user.app_version) + ProtoAdapter.INT64.encodedSizeWithTag(19, user.group_channel_id) + ProtoAdapter.STRING.encodedSizeWithTag(20, user.group_link_mic_id) + LinkerUserType.ADAPTER.encodedSizeWithTag(21, user.user_type);
        // Unknown fields are already encoded bytes, so their length is added as is.
        return encodedSizeWithTag + user.unknownFields().size();
    }

    @Override
    public Object redact(Object obj) {
        // Builds a copy through newBuilder with the unknown fields removed; every known field,
        // including identifiers, is kept unchanged.
        LinkMicRoomStateBuilder linkMicRoomStateBuilderNewBuilder = ((LinkMicLinkUser2) obj).newBuilder();
        linkMicRoomStateBuilderNewBuilder.clearUnknownFields();
        return linkMicRoomStateBuilderNewBuilder.build();
    }

    @Override
    public void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        LinkMicLinkUser2 user = (LinkMicLinkUser2) obj;
        // Known fields are written in ascending tag order, matching encodedSize term for term.
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, user.room_id);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 2, user.channel_id);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 3, user.uid);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, user.link_mic_id);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 5, user.join_time);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 6, user.linked_time);
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 7, user.audio_muted_by_channel);
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 8, user.audio_switch_on);
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 9, user.video_switch_on);
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 10, user.audio_occupied);
        LinkMicOnlineUserState.ADAPTER.encodeWithTag(protoWriter, 11, user.online_user_state);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 12, user.avatar_id);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 13, user.owner_uid);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 14, user.owner_room_id);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 15, user.owner_channel_id);
        RtcNetworkQuality.ADAPTER.encodeWithTag(protoWriter, 16, user.tx_quality);
        LinkMicRtcConnectionState.ADAPTER.encodeWithTag(protoWriter, 17, user.rtc_connection_state);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 18, user.app_version);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 19, user.group_channel_id);
        // Wire skips a null value here, so a missing group_link_mic_id writes nothing for tag 20.
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 20, user.group_link_mic_id);
        LinkerUserType.ADAPTER.encodeWithTag(protoWriter, 21, user.user_type);
        // Unknown fields, including unrecognized enum values saved by decode, are written raw
        // after every known field, so their position in the output can differ from the input.
        protoWriter.writeBytes(user.unknownFields());
    }
}
