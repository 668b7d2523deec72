/*
 * Converts LinkMicLayoutExtra2 messages to and from protobuf wire bytes, with three optional
 * string fields under tags 1 to 3. Decoding collects values into a LayoutExtraBuilder and keeps
 * any tag it does not know as an unknown field. Encode writes those unknown bytes back after the
 * known fields, so they survive a decode and re-encode.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LayoutExtraAdapter extends ProtoAdapter<LinkMicLayoutExtra2> {
    public LayoutExtraAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicLayoutExtra2.class);
    }

    @Override
    public int encodedSize(LinkMicLayoutExtra2 value) {
        // Sums each string's tagged size plus the raw unknown bytes, and must agree with encode
        // field for field; for example "ab" under tag 1 costs one key byte, one length byte and
        // two data bytes, 4 in all.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.multi_guest_layout_extra)
                + ProtoAdapter.STRING.encodedSizeWithTag(2, value.cohost_layout_extra)
                + ProtoAdapter.STRING.encodedSizeWithTag(3, value.multi_guest_layout_non_sei_extra)
                + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LinkMicLayoutExtra2 value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.multi_guest_layout_extra);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.cohost_layout_extra);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.multi_guest_layout_non_sei_extra);
        // Unknown bytes already carry their own tags, so they go last and are written as they are.
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public LinkMicLayoutExtra2 decode(ProtoReader reader) throws IOException {
        LayoutExtraBuilder extraBuilder = new LayoutExtraBuilder();
        // The token from beginMessage must be handed back to endMessage after the loop, which
        // closes this length-delimited message.
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                break;
            }
            switch (tag) {
                case 1:
                    // A repeated tag overwrites the earlier value, so the last occurrence wins.
                    extraBuilder.multiGuestLayoutExtra = ProtoAdapter.STRING.decode(reader);
                    break;
                case 2:
                    extraBuilder.cohostLayoutExtra = ProtoAdapter.STRING.decode(reader);
                    break;
                case 3:
                    extraBuilder.multiGuestLayoutNonSeiExtra = ProtoAdapter.STRING.decode(reader);
                    break;
                default:
                    // Any other tag is read with the raw adapter for its wire encoding and kept,
                    // so it is not dropped on re-encode.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                    extraBuilder.addUnknownField(tag, fieldEncoding, value);
                    break;
            }
        }
        reader.endMessage(token);
        return extraBuilder.build();
    }

    @Override
    public LinkMicLayoutExtra2 redact(LinkMicLayoutExtra2 value) {
        // Keeps all three strings and drops only the unknown fields.
        LayoutExtraBuilder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
    }
}
