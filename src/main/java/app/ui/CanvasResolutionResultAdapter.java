/*
 * A protobuf adapter for CanvasResolutionResult. encodedSize and encode cover the same tag-1
 * nested message followed by the raw unknown bytes. decode reads fields into a builder until the
 * message ends, and redact strips unknown data from both this level and the nested message.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class CanvasResolutionResultAdapter extends ProtoAdapter<CanvasResolutionResult> {
    public CanvasResolutionResultAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, CanvasResolutionResult.class);
    }

    @Override
    public final int encodedSize(CanvasResolutionResult value) {
        // The size is the tagged nested message plus the retained unknown bytes, exactly what
        // encode writes.
        return LinkMicLayoutCanvasResolution2.ADAPTER.encodedSizeWithTag(1, value.ret) +
                value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, CanvasResolutionResult value) throws IOException {
        LinkMicLayoutCanvasResolution2.ADAPTER.encodeWithTag(writer, 1, value.ret);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final CanvasResolutionResult decode(ProtoReader reader) throws IOException {
        CanvasResolutionResultBuilder builder = new CanvasResolutionResultBuilder();
        long token = reader.beginMessage();
        int tag;
        // nextTag returns -1 at the end of the bounds opened by beginMessage. A tag 1 that appears
        // twice overwrites ret, so the last one wins.
        while((tag = reader.nextTag()) != -1) {
            if (tag != 1) {
                // Any other tag is read with the raw adapter for its wire encoding and kept as an
                // unknown field, so encode writes it back out.
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                builder.addUnknownField(tag, fieldEncoding, value);
            } else {
                builder.ret = LinkMicLayoutCanvasResolution2.ADAPTER.decode(reader);
            }
        }

        reader.endMessage(token);
        return builder.build();
    }

    @Override
    public final CanvasResolutionResult redact(CanvasResolutionResult value) {
        CanvasResolutionResultBuilder builder = value.newBuilder();
        // The nested message is redacted through its own adapter, and only then are unknown fields
        // cleared at this level.
        builder.ret = LinkMicLayoutCanvasResolution2.ADAPTER.redact(builder.ret);
        builder.clearUnknownFields();
        return builder.build();
    }
}
