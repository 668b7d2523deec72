/*
 * Converts FuncParams to and from the protobuf wire format. decode loops over tags until the
 * reader reports the end of the message and builds through FuncParamsBuilder. encode writes token
 * as field 1 followed by the retained unknown-field bytes, and encodedSize must return exactly the
 * byte count encode produces. redact returns a copy stripped of unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FuncParamsAdapter extends ProtoAdapter<FuncParams> {
    public FuncParamsAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, FuncParams.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public FuncParams decode(ProtoReader reader) throws IOException {
        FuncParamsBuilder builder = new FuncParamsBuilder();
        long token = reader.beginMessage();
        // nextTag returns -1 once the message ends; a tag other than 1 is read with its own wire
        // encoding and kept as an unknown field, so re-encoding writes it back. A repeated tag 1
        // leaves the last value; a missing one makes build throw.
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag != -1) {
                if (nextTag != 1) {
                    FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    builder.token = ProtoAdapter.STRING.decode(reader);
                }
            } else {
                reader.endMessage(token);
                return builder.build();
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public void encode(ProtoWriter writer, FuncParams value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token);
        writer.writeBytes(value.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public int encodedSize(FuncParams value) {
        // For token "abc" this is 1 tag byte, 1 length byte and 3 data bytes, 5 bytes in all, plus
        // the unknown-field bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.token) + value.unknownFields().size();
    }

    public FuncParams redact(FuncParams value) {
        FuncParamsBuilder builder = value.newBuilder();
        // Only unknown fields are dropped; token is carried over unchanged.
        builder.clearUnknownFields();
        return builder.build();
    }
}
