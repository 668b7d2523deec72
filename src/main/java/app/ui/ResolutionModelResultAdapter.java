/*
 * Protobuf codec for ResolutionModelResult. decode hands tag 1 to LinkMicResolutionModel.ADAPTER
 * and keeps other tags raw. encode writes field 1 and then the kept unknown bytes, and encodedSize
 * sums the same parts. redact redacts the nested model and drops unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ResolutionModelResultAdapter extends ProtoAdapter {
    public ResolutionModelResultAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ResolutionModelResult.class);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        ResolutionModelResultBuilder builder = new ResolutionModelResultBuilder();
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            // A return of -1 marks the end of this message's bytes.
            if (nextTag == -1) {
                break;
            }
            if (nextTag != 1) {
                FieldEncoding encoding = reader.peekFieldEncoding();
                // Unknown tags are stored with their encoding so that encode can write them back
                // unchanged.
                builder.addUnknownField(nextTag, encoding, encoding.rawProtoAdapter().decode(reader));
                continue;
            }
            // A repeated tag 1 replaces the earlier model.
            builder.ret = LinkMicResolutionModel.ADAPTER.decode(reader);
        }
        reader.endMessage(beginMessage);
        // Throws if tag 1 never appeared.
        return builder.build();
    }

    @Override
    public final void encode(ProtoWriter writer, Object o) throws IOException {
        ResolutionModelResult message = (ResolutionModelResult) o;
        LinkMicResolutionModel.ADAPTER.encodeWithTag(writer, 1, message.ret);
        writer.writeBytes(message.unknownFields());
    }

    @Override
    public final int encodedSize(Object o) {
        ResolutionModelResult message = (ResolutionModelResult) o;
        // Must agree with encode: the key, length prefix and nested body for field 1, plus the
        // unknown bytes.
        return LinkMicResolutionModel.ADAPTER.encodedSizeWithTag(1, message.ret) + message.unknownFields().size();
    }

    @Override
    public final Object redact(Object o) {
        ResolutionModelResultBuilder builder = ((ResolutionModelResult) o).newBuilder();
        builder.ret = LinkMicResolutionModel.ADAPTER.redact(builder.ret);
        builder.clearUnknownFields();
        return builder.build();
    }
}
