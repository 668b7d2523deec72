/*
 * Converts InfoRatioParams to and from protobuf bytes. encode writes field 1 (string) and field 2
 * (double) and then the saved unknown bytes, and decode fills an InfoRatioParamsBuilder and builds
 * it.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class InfoRatioParamsAdapter extends ProtoAdapter<InfoRatioParams> {
    public InfoRatioParamsAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, InfoRatioParams.class);
    }

    @Override
    public InfoRatioParams decode(ProtoReader reader) throws IOException {
        InfoRatioParamsBuilder builder = new InfoRatioParamsBuilder();
        // beginMessage and endMessage must be paired with the same token.
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of the message. If a tag repeats, the later value replaces
        // the earlier one.
        for (int nextTag; (nextTag = reader.nextTag()) != -1;) {
            switch (nextTag) {
                case 1:  {
                    builder.info = ProtoAdapter.STRING.decode(reader);
                    continue;
                }
                case 2:  {
                    builder.ratio = ProtoAdapter.DOUBLE.decode(reader);
                    continue;
                }
                default: {
                    // Any other tag is read raw in its own encoding and kept for re-encoding.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
        }
        reader.endMessage(token);
        // Throws if either required tag was missing.
        return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, InfoRatioParams value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.info);
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.ratio);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(InfoRatioParams value) {
        // With info "ab" and no unknown fields, the string costs 1 tag + 1 length + 2 characters =
        // 4 bytes and the double costs 1 + 8 = 9 bytes, giving 13.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.info)
                + ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.ratio)
                + value.unknownFields().size();
    }

    @Override
    public InfoRatioParams redact(InfoRatioParams value) {
        // Clears only the unknown fields; info and ratio are kept.
        InfoRatioParamsBuilder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
    }
}
