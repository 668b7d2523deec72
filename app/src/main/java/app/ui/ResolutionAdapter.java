/*
 * Converts Resolution3 to and from protobuf bytes. decode reads tagged fields into a
 * ResolutionBuilder and builds the message; encode and encodedSize write and count the same two
 * fields plus the preserved unknown bytes; redact returns a copy without unknown fields. encode
 * and encodedSize must stay in step, since Wire uses the size to write the length prefix when this
 * message is nested.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ResolutionAdapter extends ProtoAdapter {
    public ResolutionAdapter() {
        // LENGTH_DELIMITED because an embedded message is written as a length-prefixed run of
        // bytes.
        super(FieldEncoding.LENGTH_DELIMITED, Resolution3.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        ResolutionBuilder builder = new ResolutionBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // nextTag returns -1 at the end of this message; endMessage must get the token from
            // beginMessage before building, and build throws if width or height never arrived.
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return builder.build();
            } else if (nextTag == 1) {
                builder.width = ProtoAdapter.INT64.decode(protoReader);
            } else if (nextTag != 2) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                builder.height = ProtoAdapter.INT64.decode(protoReader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        Resolution3 resolution = (Resolution3) obj;
        // INT64 is a varint, so a width of 1920 takes one key byte plus two value bytes, three in
        // all, while a negative value takes ten value bytes.
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, resolution.width);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 2, resolution.height);
        protoWriter.writeBytes(resolution.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        Resolution3 resolution = (Resolution3) obj;
        return ProtoAdapter.INT64.encodedSizeWithTag(1, resolution.width) + ProtoAdapter.INT64.encodedSizeWithTag(2, resolution.height) + resolution.unknownFields().size();
    }

    @Override
    public final Object redact(Object obj) {
        // No field here is marked for redaction, so redacting only drops the unknown fields.
        ResolutionBuilder newBuilder = ((Resolution3) obj).newBuilder();
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
