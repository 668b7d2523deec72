/*
 * Protobuf codec for MediaConfigResult. decode fills a builder from the stream, delegating field 1
 * to LinkMicMediaConfig.ADAPTER. encode and encodedSize cover field 1 and then the kept unknown
 * bytes. redact redacts the nested config and drops unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class MediaConfigResultAdapter extends ProtoAdapter {
    public MediaConfigResultAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, MediaConfigResult.class);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        MediaConfigResultBuilder builder = new MediaConfigResultBuilder();
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            // nextTag returns -1 once this message's bytes are used up.
            if (nextTag == -1) {
                break;
            }
            if (nextTag != 1) {
                FieldEncoding encoding = reader.peekFieldEncoding();
                // Unrecognised tags are read with the raw adapter for their encoding and stored,
                // so encode writes them back.
                builder.addUnknownField(nextTag, encoding, encoding.rawProtoAdapter().decode(reader));
                continue;
            }
            // A second tag 1 replaces the first value rather than merging with it.
            builder.ret = LinkMicMediaConfig.ADAPTER.decode(reader);
        }
        reader.endMessage(beginMessage);
        // Throws when no tag 1 was read.
        return builder.build();
    }

    @Override
    public final void encode(ProtoWriter writer, Object o) throws IOException {
        MediaConfigResult message = (MediaConfigResult) o;
        LinkMicMediaConfig.ADAPTER.encodeWithTag(writer, 1, message.ret);
        writer.writeBytes(message.unknownFields());
    }

    @Override
    public final int encodedSize(Object o) {
        MediaConfigResult message = (MediaConfigResult) o;
        // This has to equal what encode writes, or the length prefixes of enclosing messages would
        // be wrong.
        return LinkMicMediaConfig.ADAPTER.encodedSizeWithTag(1, message.ret) + message.unknownFields().size();
    }

    @Override
    public final Object redact(Object o) {
        MediaConfigResultBuilder builder = ((MediaConfigResult) o).newBuilder();
        builder.ret = LinkMicMediaConfig.ADAPTER.redact(builder.ret);
        builder.clearUnknownFields();
        return builder.build();
    }
}
