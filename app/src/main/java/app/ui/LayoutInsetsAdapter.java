/*
 * Protobuf adapter for LayoutInsets. decode loops over the tags, assigning the four doubles into a
 * LayoutInsetsBuilder. encode writes them in tag order 1 to 4, followed by the preserved unknown
 * bytes. encodedSize mirrors encode so that the length prefix written for nested insets matches
 * the bytes that follow. redact drops only the unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LayoutInsetsAdapter extends ProtoAdapter<LayoutInsets> {
    public LayoutInsetsAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LayoutInsets.class);
    }

    @Override
    public LayoutInsets decode(ProtoReader reader) throws IOException {
        LayoutInsetsBuilder builder = new LayoutInsetsBuilder();
        long token = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            int tag = nextTag;
            if (nextTag != -1) {
                switch (tag) {
                    case 1:
                        builder.left = ProtoAdapter.DOUBLE.decode(reader);
                        // Both continue and the default branch's break lead back to reading the
                        // next tag; a tag seen twice keeps its last value.
                        continue;
                    case 2:
                        builder.top = ProtoAdapter.DOUBLE.decode(reader);
                        continue;
                    case 3:
                        builder.right = ProtoAdapter.DOUBLE.decode(reader);
                        continue;
                    case 4:
                        builder.bottom = ProtoAdapter.DOUBLE.decode(reader);
                        continue;
                    default:
                        // Any tag other than 1 to 4 is kept as an unknown field with its original
                        // encoding.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            } else {
                reader.endMessage(token);
                // build throws unless all four sides were present.
                return builder.build();
            }
        }
    }

    @Override
    public void encode(ProtoWriter writer, LayoutInsets value) throws IOException {
        ProtoAdapter<Double> protoAdapter = ProtoAdapter.DOUBLE;
        protoAdapter.encodeWithTag(writer, 1, value.left);
        protoAdapter.encodeWithTag(writer, 2, value.top);
        protoAdapter.encodeWithTag(writer, 3, value.right);
        protoAdapter.encodeWithTag(writer, 4, value.bottom);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(LayoutInsets value) {
        ProtoAdapter<Double> protoAdapter = ProtoAdapter.DOUBLE;
        // Each double is a fixed 8 bytes plus a 1-byte key, so four sides with no unknown fields
        // take 36 bytes.
        return protoAdapter.encodedSizeWithTag(1, value.left) + protoAdapter.encodedSizeWithTag(2, value.top) + protoAdapter.encodedSizeWithTag(3, value.right) + protoAdapter.encodedSizeWithTag(4, value.bottom) + value.unknownFields().size();
    }

    @Override
    public LayoutInsets redact(LayoutInsets value) {
        LayoutInsetsBuilder builder = value.newBuilder();
        // No field here is marked redacted, so the copy keeps all four values.
        builder.clearUnknownFields();
        return builder.build();
    }
}
