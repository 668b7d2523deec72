/*
 * Converts MixStreamResolutionInfo to and from protobuf wire bytes. encodedSize and encode emit
 * tags 1 to 3 in order and then the preserved unknown bytes. decode reads tags to the end of the
 * length-delimited message and passes the values it collected to
 * MixStreamResolutionInfoBuilder.build. redact only drops unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class MixStreamResolutionInfoAdapter extends ProtoAdapter<MixStreamResolutionInfo> {
    public MixStreamResolutionInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, MixStreamResolutionInfo.class);
    }

    public int encodedSize(MixStreamResolutionInfo value) {
        // Example: ratio 1.5, width 1280 and height 720 with no unknown fields give 9 bytes for
        // the double (1 tag + 8 fixed), plus 3 bytes each for width and height (1 tag + 2 varint),
        // for a total of 15. A negative INT64 takes a 10-byte varint.
        return ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.ratio) + ProtoAdapter.INT64.encodedSizeWithTag(2, value.width) + ProtoAdapter.INT64.encodedSizeWithTag(3, value.height) + value.unknownFields().size();
    }

    public void encode(ProtoWriter writer, MixStreamResolutionInfo value) throws IOException {
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.ratio);
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.width);
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.height);
        // Unknown bytes are copied verbatim after the known fields, so fields this class does not
        // model are passed on unchanged.
        writer.writeBytes(value.unknownFields());
    }

    public MixStreamResolutionInfo decode(ProtoReader reader) throws IOException {
        MixStreamResolutionInfoBuilder builder = new MixStreamResolutionInfoBuilder();
        long messageToken = reader.beginMessage();

        while (true) {
            while (true) {
                int tag = reader.nextTag();
                // nextTag returns -1 once this message's bytes are used up. endMessage needs the
                // token from beginMessage before the builder checks the required fields.
                if (tag == -1) {
                    reader.endMessage(messageToken);
                    return builder.build();
                }

                // If a tag repeats, the later value overwrites the earlier one, so the last
                // occurrence wins.
                switch (tag) {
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
                        // Any other tag is read with the raw adapter for its wire type and stored,
                        // so encode writes it back out.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object fieldValue = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, fieldValue);
                }
            }
        }
    }

    /**
     * The three fields are kept as they are; only unknown fields are removed.
     */
    public MixStreamResolutionInfo redact(MixStreamResolutionInfo value) {
        MixStreamResolutionInfoBuilder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
    }
}
