/*
 * Reads and writes FuncReturn2 in protobuf wire format. decode collects field 1 as a
 * varint-encoded int64 into FuncReturnBuilder and keeps any other tag as an unknown field; encode
 * writes ret first, then the saved unknown bytes. encodedSize must match encode byte for byte, and
 * redact only removes the unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FuncReturnAdapter extends ProtoAdapter<FuncReturn2> {
    public FuncReturnAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, FuncReturn2.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public FuncReturn2 decode(ProtoReader reader) throws IOException {
        FuncReturnBuilder builder = new FuncReturnBuilder();
        long token = reader.beginMessage();
        // Loops until nextTag gives -1; a repeated tag 1 leaves its last value, and a message
        // without tag 1 makes build throw.
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag != -1) {
                if (nextTag != 1) {
                    FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    builder.ret = ProtoAdapter.INT64.decode(reader);
                }
            } else {
                reader.endMessage(token);
                return builder.build();
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public void encode(ProtoWriter writer, FuncReturn2 value) throws IOException {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.ret);
        writer.writeBytes(value.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public int encodedSize(FuncReturn2 value) {
        // For ret 5 this is 1 tag byte plus 1 varint byte, 2 bytes; a negative ret is
        // sign-extended to a 10-byte varint, 11 bytes, plus the unknown-field bytes.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, value.ret) + value.unknownFields().size();
    }

    public FuncReturn2 redact(FuncReturn2 value) {
        FuncReturnBuilder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
    }
}
