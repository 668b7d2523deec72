/*
 * A protobuf adapter for LinkMicLayoutCanvasResolution2. It sizes and writes a fixed64 double and
 * two varint int64 values in tag order, then the unknown bytes. It decodes them back into a
 * builder whose build() enforces all three. redact only removes unknown data.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicLayoutCanvasResolutionAdapter extends ProtoAdapter<LinkMicLayoutCanvasResolution2> {
    public LinkMicLayoutCanvasResolutionAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicLayoutCanvasResolution2.class);
    }

    @Override
    public final int encodedSize(LinkMicLayoutCanvasResolution2 value) {
        // Take ratio 0.5625, width 720, height 1280 and no unknown bytes. The double costs a
        // 1-byte key plus 8 bytes, 9 in all. Each int64 costs a 1-byte key plus a 2-byte varint, 3
        // each. The total is 9+3+3=15 bytes.
        return ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.ratio) +
                ProtoAdapter.INT64.encodedSizeWithTag(2, value.width) +
                ProtoAdapter.INT64.encodedSizeWithTag(3, value.height) +
                value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, LinkMicLayoutCanvasResolution2 value) throws IOException {
        // Fields are written in tag order, then the unknown bytes are appended verbatim; this must
        // match the sum in encodedSize.
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.ratio);
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.width);
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.height);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final LinkMicLayoutCanvasResolution2 decode(ProtoReader reader) throws IOException {
        LinkMicLayoutCanvasResolutionBuilder builder = new LinkMicLayoutCanvasResolutionBuilder();
        long token = reader.beginMessage();
        int tag;
        // A tag seen twice overwrites the earlier value. A tag never seen leaves its builder field
        // null, which sends build() down its missing-field branch.
        while((tag = reader.nextTag()) != -1) {
            switch(tag) {
                case 1:
                    builder.ratio = ProtoAdapter.DOUBLE.decode(reader);
                    break;
                case 2:
                    builder.width = ProtoAdapter.INT64.decode(reader);
                    break;
                case 3:
                    builder.height = ProtoAdapter.INT64.decode(reader);
                    break;
                default:
                    // Unrecognized tags are read with the raw adapter for their wire encoding and
                    // kept so they survive a re-encode.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, fieldEncoding, value);
            }
        }

        reader.endMessage(token);
        return builder.build();
    }

    @Override
    public final LinkMicLayoutCanvasResolution2 redact(LinkMicLayoutCanvasResolution2 value) {
        // Only unknown fields are dropped; ratio, width and height are kept unchanged.
        LinkMicLayoutCanvasResolutionBuilder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
    }
}
