/*
 * Converts LinkMicPositionInfo to and from protobuf wire format. decode reads tag 1 as int64 and
 * tag 2 through the LinkMicContentType2 adapter into a LinkMicPositionInfoBuilder, keeping other
 * tags as unknown fields; encode writes tag 1, tag 2, then unknown bytes, and encodedSize adds up
 * the same parts. redact only clears unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicPositionInfoAdapter extends ProtoAdapter<LinkMicPositionInfo> {
    public LinkMicPositionInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicPositionInfo.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public LinkMicPositionInfo decode(ProtoReader reader) throws IOException {
        LinkMicPositionInfoBuilder builder = new LinkMicPositionInfoBuilder();
        long token = reader.beginMessage();
        // Loops until nextTag reports -1; with duplicated tags the last occurrence wins, and if
        // either required tag is absent, build throws.
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag != -1) {
                if (nextTag != 1) {
                    if (nextTag != 2) {
                        FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                    } else {
                        try {
                            // An unrecognised enum number is not lost: its raw value goes into
                            // unknown fields as a varint under tag 2, leaving contentType
                            // untouched, so build then throws unless tag 2 also held a known
                            // value.
                            builder.contentType = LinkMicContentType2.ADAPTER.decode(reader);
                        } catch (EnumConstantNotFoundException e) {
                            builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                        }
                    }
                } else {
                    builder.position = ProtoAdapter.INT64.decode(reader);
                }
            } else {
                reader.endMessage(token);
                return builder.build();
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public void encode(ProtoWriter writer, LinkMicPositionInfo value) throws IOException {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.position);
        LinkMicContentType2.ADAPTER.encodeWithTag(writer, 2, value.content_type);
        writer.writeBytes(value.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public int encodedSize(LinkMicPositionInfo value) {
        // Example: position 300 costs 1 tag byte plus a 2-byte varint, 3 bytes, to which the
        // tagged enum size and unknown-field bytes are added.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, value.position) + LinkMicContentType2.ADAPTER.encodedSizeWithTag(2, value.content_type) + value.unknownFields().size();
    }

    public LinkMicPositionInfo redact(LinkMicPositionInfo value) {
        LinkMicPositionInfoBuilder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
    }
}
