/*
 * Protobuf codec for FuncReturn, whose declared field is the 64-bit ret value at tag 1. decode
 * fills a RetBuilder, whose build requires ret, and keeps other tags as unknown fields. encode and
 * encodedSize handle the same tag and then the unknown bytes, and redact returns a copy without
 * the unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class RetAdapter extends ProtoAdapter<FuncReturn> {
    public RetAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, FuncReturn.class);
    }

    @Override
    public FuncReturn decode(ProtoReader protoReader) throws IOException {
        RetBuilder retBuilder = new RetBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return retBuilder.build();
            } else if (nextTag != 1) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                retBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                // A later tag-1 value overwrites an earlier one.
                retBuilder.ret = ProtoAdapter.INT64.decode(protoReader);
            }
        }
    }

    @Override
    public void encode(ProtoWriter protoWriter, FuncReturn funcReturn) throws IOException {
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, funcReturn.ret);
        protoWriter.writeBytes(funcReturn.unknownFields());
    }

    @Override
    public int encodedSize(FuncReturn funcReturn) {
        // Example: ret 1 with no unknown fields measures 2 bytes, one tag byte and one varint
        // byte.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, funcReturn.ret) + funcReturn.unknownFields().size();
    }

    @Override
    public FuncReturn redact(FuncReturn funcReturn) {
        RetBuilder newBuilder = funcReturn.newBuilder();
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
