/*
 * Converts the online-user-state message to and from protobuf bytes. Field 1 holds the enum state
 * and field 2 the string id. Any other tag is kept as an unknown field, so data from a newer
 * schema survives a decode and re-encode. Decoding fills a builder, and build() then enforces that
 * both required fields arrived.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicOnlineUserStateInfoAdapter extends ProtoAdapter {
    public LinkMicOnlineUserStateInfoAdapter() {
        // Length-delimited because an embedded message is written as a byte length followed by its
        // fields.
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicOnlineUserStateInfo.class);
    }

    @Override
    public final int encodedSize(Object o) {
        LinkMicOnlineUserStateInfo value = (LinkMicOnlineUserStateInfo) o;
        // Must equal exactly what encode writes: the two tagged fields plus the raw unknown bytes,
        // which are written verbatim.
        return LinkMicOnlineUserState.ADAPTER.encodedSizeWithTag(1, value.online_user_state)
                + ProtoAdapter.STRING.encodedSizeWithTag(2, value.link_mic_id)
                + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, Object o) throws IOException {
        LinkMicOnlineUserStateInfo value = (LinkMicOnlineUserStateInfo) o;
        LinkMicOnlineUserState.ADAPTER.encodeWithTag(writer, 1, value.online_user_state);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.link_mic_id);
        // Unknown fields go last, after the known ones, so a decoded message re-encodes with its
        // extra data intact.
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        LinkMicOnlineUserStateInfoBuilder builder = new LinkMicOnlineUserStateInfoBuilder();
        // The token from beginMessage must be passed to endMessage so reading stays within this
        // message's bounds.
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
                case 1:
                    try {
                        builder.online_user_state = LinkMicOnlineUserState.ADAPTER.decode(reader);
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                    }
                    break;
                case 2:
                    builder.link_mic_id = ProtoAdapter.STRING.decode(reader);
                    break;
                default:
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    // Any other tag is read with its own wire encoding and stored raw, so nothing
                    // is silently dropped.
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    break;
            }
        }
        reader.endMessage(token);
        return builder.build();
    }

    @Override
    public final Object redact(Object o) {
        // Keeps both known fields and discards only the unknown bytes.
        LinkMicOnlineUserStateInfoBuilder result = ((LinkMicOnlineUserStateInfo) o).newBuilder();
        result.clearUnknownFields();
        return result.build();
    }
}
