/*
 * Converts LinkMicUserState2 to and from protobuf bytes. decode reads tags until the message ends
 * and routes each known tag to its builder field. Enum numbers it cannot map, and any other tag,
 * are kept as unknown fields. It then calls build, which throws if a required field was never set.
 * encode writes tags 1 to 13 in ascending order, followed by the preserved unknown bytes.
 * encodedSize adds up the same parts so that it matches encode exactly. redact strips unknown
 * fields both here and in the nested avatar.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicUserStateAdapter extends ProtoAdapter<LinkMicUserState2> {
    public LinkMicUserStateAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicUserState2.class);
    }

    public LinkMicUserState2 decode(ProtoReader reader) throws IOException {
        LinkMicUserStateBuilder builder = new LinkMicUserStateBuilder();
        // The token from beginMessage must be handed to endMessage once nextTag reports the end of
        // this message.
        long token = reader.beginMessage();

        // Both loops only repeat. The sole normal exit is the return on tag -1; otherwise an
        // exception from the reader or from build leaves the method.
        while(true) {
            int tag;
            do {
                if ((tag = reader.nextTag()) == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch(tag) {
                    case 1:
                        // A repeated tag overwrites the earlier value, so the last occurrence
                        // wins. Tag 1 fills roomId, which build reports as user_room_id when
                        // missing.
                        builder.roomId = ProtoAdapter.INT64.decode(reader);
                        break;
                    case 2:
                        builder.userId = ProtoAdapter.INT64.decode(reader);
                        break;
                    case 3:
                        builder.linkmicId = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 4:
                        builder.positionType = ProtoAdapter.INT64.decode(reader);
                        break;
                    case 5:
                        builder.positionLinkPosition = ProtoAdapter.INT64.decode(reader);
                        break;
                    case 6:
                        builder.positionLinkOpt = ProtoAdapter.INT64.decode(reader);
                        break;
                    case 7:
                        builder.linkedTimeNano = ProtoAdapter.INT64.decode(reader);
                        break;
                    case 8:
                        // If the number has no constant, the exception carries the raw value,
                        // which is stored as a varint unknown field. Example: number 99 becomes
                        // unknown field 8 with value 99. onlineUserState then stays null unless
                        // the tag appears again with a known value, so build reports
                        // online_user_state as missing.
                        try {
                            builder.onlineUserState = LinkMicOnlineUserState.ADAPTER.decode(reader);
                        } catch (EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long)e.value);
                        }
                        break;
                    case 9:
                        builder.audioMuted = ProtoAdapter.INT64.decode(reader);
                        break;
                    case 10:
                        builder.videoMuted = ProtoAdapter.INT64.decode(reader);
                        break;
                    case 11:
                        try {
                            // Same handling as tag 8, for rtc_connection.
                            builder.rtcConnection = LinkMicRtcConnectionState.ADAPTER
                                    .decode(reader);
                        } catch (EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long)e.value);
                        }
                        break;
                    case 12:
                        try {
                            // Same handling again, for network_state.
                            builder.networkState = RtcNetworkQuality.ADAPTER.decode(reader);
                        } catch (EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long)e.value);
                        }
                        break;
                    case 13:
                        // The nested avatar is read by its own adapter, and its build throws if
                        // the nested avatar_id is absent.
                        builder.avatar = LinkMicAvatarState2.ADAPTER.decode(reader);
                        break;
                    default:
                        // Unrecognised tags are read with the raw adapter for their wire type and
                        // kept with that type, so encode writes them back unchanged.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            } while(true);
        }
    }

    public void encode(ProtoWriter writer, LinkMicUserState2 value) throws IOException {
        // Values are passed straight through. Wire's encodeWithTag writes nothing for a null
        // value; among these fields, only the optional avatar at tag 13 is expected to be null.
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.user_room_id);
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.user_id);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.linkmic_id);
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.position_type);
        ProtoAdapter.INT64.encodeWithTag(writer, 5, value.position_link_position);
        ProtoAdapter.INT64.encodeWithTag(writer, 6, value.position_link_opt);
        ProtoAdapter.INT64.encodeWithTag(writer, 7, value.linked_time_nano);
        LinkMicOnlineUserState.ADAPTER.encodeWithTag(writer, 8, value.online_user_state);
        ProtoAdapter.INT64.encodeWithTag(writer, 9, value.audio_muted);
        ProtoAdapter.INT64.encodeWithTag(writer, 10, value.video_muted);
        LinkMicRtcConnectionState.ADAPTER.encodeWithTag(writer, 11, value.rtc_connection);
        RtcNetworkQuality.ADAPTER.encodeWithTag(writer, 12, value.network_state);
        LinkMicAvatarState2.ADAPTER.encodeWithTag(writer, 13, value.avatar);
        // Unknown fields go last. If a decoded message had unknown tags between known ones,
        // re-encoding moves them to the end.
        writer.writeBytes(value.unknownFields());
    }

    public int encodedSize(LinkMicUserState2 value) {
        // Example: user_room_id 5 and user_id 7 take two bytes each, a one-byte key and a one-byte
        // varint. A three-character ASCII linkmic_id takes 5 bytes: key, length and characters. A
        // null avatar adds 0.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, value.user_room_id) + ProtoAdapter.INT64.encodedSizeWithTag(2, value.user_id) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.linkmic_id) + ProtoAdapter.INT64.encodedSizeWithTag(4, value.position_type) + ProtoAdapter.INT64.encodedSizeWithTag(5, value.position_link_position) + ProtoAdapter.INT64.encodedSizeWithTag(6, value.position_link_opt) + ProtoAdapter.INT64.encodedSizeWithTag(7, value.linked_time_nano) + LinkMicOnlineUserState.ADAPTER.encodedSizeWithTag(8, value.online_user_state) + ProtoAdapter.INT64.encodedSizeWithTag(9, value.audio_muted) + ProtoAdapter.INT64.encodedSizeWithTag(10, value.video_muted) + LinkMicRtcConnectionState.ADAPTER.encodedSizeWithTag(11, value.rtc_connection) + RtcNetworkQuality.ADAPTER.encodedSizeWithTag(12, value.network_state) + LinkMicAvatarState2.ADAPTER.encodedSizeWithTag(13, value.avatar) + value.unknownFields().size();
    }

    public LinkMicUserState2 redact(LinkMicUserState2 value) {
        LinkMicUserStateBuilder builder = value.newBuilder();
        // Redaction reaches into the nested message so its unknown fields are cleared too; a null
        // avatar is left as it is.
        if (builder.avatar != null) {
            builder.avatar = LinkMicAvatarState2.ADAPTER.redact(builder.avatar);
        }

        // The required fields are kept and only unknown fields are removed; build still runs its
        // required-field checks.
        builder.clearUnknownFields();
        return builder.build();
    }
}
