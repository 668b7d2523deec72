/*
 * Protobuf adapter for ResolutionResult that hands its single nested field to Resolution3.ADAPTER
 * in every direction: decoding, encoding, sizing and redaction. Bytes under any tag other than 1
 * are kept as unknown fields so they survive a decode and re-encode.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ResolutionResultAdapter extends ProtoAdapter {
    public ResolutionResultAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ResolutionResult.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        ResolutionResultBuilder builder = new ResolutionResultBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return builder.build();
            } else if (nextTag != 1) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                builder.ret = Resolution3.ADAPTER.decode(protoReader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        ResolutionResult resolutionResult = (ResolutionResult) obj;
        // Wire writes nothing for a null value, so an absent ret adds no bytes, and encodedSize
        // counts zero for it.
        Resolution3.ADAPTER.encodeWithTag(protoWriter, 1, resolutionResult.ret);
        protoWriter.writeBytes(resolutionResult.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        ResolutionResult resolutionResult = (ResolutionResult) obj;
        return Resolution3.ADAPTER.encodedSizeWithTag(1, resolutionResult.ret) + resolutionResult.unknownFields().size();
    }

    @Override
    public final Object redact(Object obj) {
        ResolutionResultBuilder newBuilder = ((ResolutionResult) obj).newBuilder();
        Resolution3 resolution = newBuilder.ret;
        // Redaction recurses into the nested message so its unknown fields are dropped too; a null
        // ret is left as it is.
        if (resolution != null) {
            newBuilder.ret = Resolution3.ADAPTER.redact(resolution);
        }
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
