/*
 * Wire adapter for LinkMicRequest2. decode loops over tags until the reader signals the end,
 * storing tags 1 to 4 in the builder and keeping any other tag as an unknown field; build then
 * enforces that all four required fields arrived. encode writes the fields in tag order followed
 * by the unknown bytes, and encodedSize sums the same parts. redact clears the unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class LinkMicRequestAdapter extends ProtoAdapter {
    public LinkMicRequestAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicRequest2.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        LinkMicRequestBuilder builder = new LinkMicRequestBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // -1 marks the end of this message, and endMessage must get the token that
            // beginMessage returned.
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return builder.build();
            } else if (nextTag == 1) {
                // A field that appears twice keeps its last value, because each assignment
                // overwrites the builder.
                builder.url = (String) ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag != 2) {
                if (nextTag != 3) {
                    if (nextTag != 4) {
                        // Any other tag is decoded by the raw adapter of its wire encoding and
                        // stored, so re-encoding reproduces it.
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                    } else {
                        builder.body = (ByteString) ProtoAdapter.BYTES.decode(protoReader);
                    }
                } else {
                    builder.invoke_id = (String) ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                try {
                    builder.method = (RequestMethod3) RequestMethod3.ADAPTER.decode(protoReader);
                } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                    // An unrecognised method number is kept as a varint unknown field; if no valid
                    // tag 2 follows, method stays null and build rejects the message.
                    builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                }
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        LinkMicRequest2 linkMicRequest2 = (LinkMicRequest2) obj;
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        protoAdapter.encodeWithTag(protoWriter, 1, linkMicRequest2.url);
        RequestMethod3.ADAPTER.encodeWithTag(protoWriter, 2, linkMicRequest2.method);
        protoAdapter.encodeWithTag(protoWriter, 3, linkMicRequest2.invoke_id);
        ProtoAdapter.BYTES.encodeWithTag(protoWriter, 4, linkMicRequest2.body);
        // Unknown bytes go after all known fields, matching the sum in encodedSize.
        protoWriter.writeBytes(linkMicRequest2.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        LinkMicRequest2 linkMicRequest2 = (LinkMicRequest2) obj;
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        return protoAdapter.encodedSizeWithTag(1, linkMicRequest2.url) + RequestMethod3.ADAPTER.encodedSizeWithTag(2, linkMicRequest2.method) + protoAdapter.encodedSizeWithTag(3, linkMicRequest2.invoke_id) + ProtoAdapter.BYTES.encodedSizeWithTag(4, linkMicRequest2.body) + linkMicRequest2.unknownFields().size();
    }

    @Override
    public final Object redact(Object obj) {
        LinkMicRequestBuilder newBuilder = ((LinkMicRequest2) obj).newBuilder();
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
