/*
 * Converts LinkMicAppInfo2 to and from protobuf bytes, with app_id as tag 1, live_id as tag 2 and
 * channel as tag 3. Decoding gathers the fields into a LinkMicAppInfoBuilder and builds once the
 * message ends, so a message that lacks any of the three fails at that point. encodedSize must
 * total exactly what encode writes. redact returns a copy without unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicAppInfoAdapter extends ProtoAdapter {
    public LinkMicAppInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicAppInfo2.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader protoReader) throws IOException {
        LinkMicAppInfoBuilder linkMicAppInfoBuilder = new LinkMicAppInfoBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                // The adapter builds here instead of returning the builder, so the required-field
                // check runs on every decoded message.
                return linkMicAppInfoBuilder.build();
            }
            // When a tag appears more than once, the later value overwrites the earlier one.
            if (nextTag != 1) {
                if (nextTag != 2) {
                    if (nextTag != 3) {
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        // Tags other than 1 to 3 are decoded with the encoding they report and
                        // kept as unknown fields, so re-encoding carries them through.
                        linkMicAppInfoBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                    } else {
                        linkMicAppInfoBuilder.channel = ProtoAdapter.STRING.decode(protoReader);
                    }
                } else {
                    linkMicAppInfoBuilder.liveId = ProtoAdapter.INT64.decode(protoReader);
                }
            } else {
                linkMicAppInfoBuilder.appId = ProtoAdapter.INT64.decode(protoReader);
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, Object value) throws IOException {
        LinkMicAppInfo2 linkMicAppInfo2 = (LinkMicAppInfo2) value;
        ProtoAdapter<Long> protoAdapter = ProtoAdapter.INT64;
        protoAdapter.encodeWithTag(protoWriter, 1, linkMicAppInfo2.app_id);
        protoAdapter.encodeWithTag(protoWriter, 2, linkMicAppInfo2.live_id);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, linkMicAppInfo2.channel);
        // Unknown fields are written after the known ones, as the bytes they were decoded from.
        protoWriter.writeBytes(linkMicAppInfo2.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object value) {
        LinkMicAppInfo2 linkMicAppInfo2 = (LinkMicAppInfo2) value;
        ProtoAdapter<Long> protoAdapter = ProtoAdapter.INT64;
        // The terms are summed in reverse tag order. The order does not matter, only that each
        // term matches one write in encode.
        return ProtoAdapter.STRING.encodedSizeWithTag(3, linkMicAppInfo2.channel) + protoAdapter.encodedSizeWithTag(2, linkMicAppInfo2.live_id) + protoAdapter.encodedSizeWithTag(1, linkMicAppInfo2.app_id) + linkMicAppInfo2.unknownFields().size();
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object redact(Object value) {
        LinkMicAppInfoBuilder newBuilder = ((LinkMicAppInfo2) value).newBuilder();
        // Only the unknown fields are dropped. None of the three known values is a nested message,
        // so they are copied unchanged.
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
