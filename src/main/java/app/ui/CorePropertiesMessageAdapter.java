/*
 * Reads and writes CorePropertiesMessage as a length-delimited protobuf message. decode fills a
 * builder tag by tag and ends with build, which rejects input lacking tag 1. encode and
 * encodedSize cover exactly the same parts, the tag-1 value followed by the stored unknown bytes,
 * so any change to one must be mirrored in the other. redact produces a copy with a redacted
 * nested value and no unknown fields.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class CorePropertiesMessageAdapter extends ProtoAdapter {
    public CorePropertiesMessageAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, CorePropertiesMessage.class);
    }

    public CorePropertiesMessage decode(ProtoReader protoReader) throws IOException {
        CorePropertiesMessageBuilder corePropertiesMessageBuilder = new CorePropertiesMessageBuilder();
        // endMessage must later receive this token to close the message scope.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // The reader signals the end of this message with -1.
            if (nextTag == -1) {
                break;
            } else if (nextTag != 1) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                // Tags other than 1 are decoded with the adapter for their peeked encoding and
                // stored, which preserves them for re-encoding.
                corePropertiesMessageBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                // A repeated tag 1 overwrites the earlier value.
                corePropertiesMessageBuilder.coreProperties = (LinkMicCoreProperties2) LinkMicCoreProperties2.ADAPTER.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return corePropertiesMessageBuilder.build();
    }

    public void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        CorePropertiesMessage corePropertiesMessage = (CorePropertiesMessage) obj;
        LinkMicCoreProperties2.ADAPTER.encodeWithTag(protoWriter, 1, corePropertiesMessage.core_properties);
        // The retained unknown fields follow the known field in the output.
        protoWriter.writeBytes(corePropertiesMessage.unknownFields());
    }

    public int encodedSize(Object obj) {
        CorePropertiesMessage corePropertiesMessage = (CorePropertiesMessage) obj;
        return LinkMicCoreProperties2.ADAPTER.encodedSizeWithTag(1, corePropertiesMessage.core_properties) + corePropertiesMessage.unknownFields().size();
    }

    public Object redact(Object obj) {
        CorePropertiesMessageBuilder newBuilder = ((CorePropertiesMessage) obj).newBuilder();
        newBuilder.coreProperties = (LinkMicCoreProperties2) LinkMicCoreProperties2.ADAPTER.redact(newBuilder.coreProperties);
        // Unknown fields are discarded whole instead of being redacted individually.
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
