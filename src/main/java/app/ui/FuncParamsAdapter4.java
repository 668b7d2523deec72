/*
 * Converts FuncParams4 to and from protobuf bytes as a length-delimited message: param at tag 1,
 * rsp_json at tag 2 and rsp_pb at tag 3, followed by the unknown fields as raw bytes. Decoding
 * fills a FuncParamsBuilder4 and depends on its build() to reject a missing param. redact returns
 * a copy with param redacted and the unknown fields dropped.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FuncParamsAdapter4 extends ProtoAdapter {
    public FuncParamsAdapter4() {
        super(FieldEncoding.LENGTH_DELIMITED, FuncParams4.class);
    }

    @Override
    public final int encodedSize(Object obj) {
        FuncParams4 funcParams4 = (FuncParams4) obj;
        // Must agree with encode: the size of each tagged field plus the raw unknown-field bytes
        // that encode writes last. In Wire a null optional field contributes zero bytes.
        return LinkMicPermitParam2.ADAPTER.encodedSizeWithTag(1, funcParams4.param) + ProtoAdapter.STRING.encodedSizeWithTag(2, funcParams4.rsp_json) + ProtoAdapter.BYTES.encodedSizeWithTag(3, funcParams4.rsp_pb) + funcParams4.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        FuncParams4 funcParams4 = (FuncParams4) obj;
        LinkMicPermitParam2.ADAPTER.encodeWithTag(protoWriter, 1, funcParams4.param);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, funcParams4.rsp_json);
        ProtoAdapter.BYTES.encodeWithTag(protoWriter, 3, funcParams4.rsp_pb);
        protoWriter.writeBytes(funcParams4.unknownFields());
    }

    @Override
    public final Object redact(Object obj) {
        FuncParamsBuilder4 newBuilder = ((FuncParams4) obj).newBuilder();
        // Only param goes through its adapter's redact; rsp_json and rsp_pb are copied unchanged.
        newBuilder.param = LinkMicPermitParam2.ADAPTER.redact(newBuilder.param);
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        FuncParamsBuilder4 funcParamsBuilder4 = new FuncParamsBuilder4();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // nextTag returns -1 once the message's bytes are used up, and endMessage closes the
            // scope opened by beginMessage before building. A repeated tag overwrites the earlier
            // value, so the last occurrence wins.
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return funcParamsBuilder4.build();
            } else if (nextTag != 1) {
                if (nextTag != 2) {
                    if (nextTag != 3) {
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        // An unrecognised tag is decoded with the adapter for its wire encoding
                        // and kept on the builder, so encoding the result writes it back.
                        funcParamsBuilder4.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                    } else {
                        funcParamsBuilder4.rsp_pb = ProtoAdapter.BYTES.decode(protoReader);
                    }
                } else {
                    funcParamsBuilder4.rsp_json = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                funcParamsBuilder4.param = LinkMicPermitParam2.ADAPTER.decode(protoReader);
            }
        }
    }
}
