/*
 * Protobuf adapter for RetLongE with the same layout as FuncReturnAdapter: one required int64 ret
 * under tag 1 plus pass-through unknown fields. decode fills a FuncReturnLiteBuilder until the
 * reader reports end of message; encode writes ret and then the unknown bytes, and encodedSize
 * mirrors that sum. redact rebuilds the value without unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FuncReturnLiteAdapter extends ProtoAdapter<RetLongE> {
    public FuncReturnLiteAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, RetLongE.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public RetLongE decode(ProtoReader reader) throws IOException {
        FuncReturnLiteBuilder builder = new FuncReturnLiteBuilder();
        long token = reader.beginMessage();
        // Any tag other than 1 is decoded with its peeked encoding and stored as unknown, so
        // encode reproduces it; a missing tag 1 makes build throw.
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
    public void encode(ProtoWriter writer, RetLongE value) throws IOException {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.ret);
        writer.writeBytes(value.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public int encodedSize(RetLongE value) {
        // Example: ret 300 needs a 2-byte varint plus 1 tag byte, 3 bytes, before the
        // unknown-field bytes are added.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, value.ret) + value.unknownFields().size();
    }

    public RetLongE redact(RetLongE value) {
        FuncReturnLiteBuilder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
    }
}
