/*
 * Reads and writes LiveLogEntry in protobuf wire format. decode loops over tags into a
 * LiveLogEntryBuilder until the end marker, then builds. encode emits tags 1 to 4 in order and
 * then the retained unknown bytes, and encodedSize sums the same parts so the two agree. redact
 * returns a copy without unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class LiveLogEntryAdapter extends ProtoAdapter<LiveLogEntry> {
    public LiveLogEntryAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LiveLogEntry.class);
    }

    public LiveLogEntry decode(ProtoReader reader) {
        LiveLogEntryBuilder builder = new LiveLogEntryBuilder();

        long beginMessage = reader.beginMessage();

        while(true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                reader.endMessage(beginMessage);
                return builder.build();
            }

            // If a tag appears twice, the later value replaces the earlier one.
            switch(nextTag) {
                case 1:
                    builder.tag = ProtoAdapter.STRING.decode(reader);
                    break;
                case 2:
                    try {
                        builder.level = LiveLogLevel.ADAPTER.decode(reader);
                    } catch (EnumConstantNotFoundException e) {
                        builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                    }
                    break;
                case 3:
                    builder.message = ProtoAdapter.STRING.decode(reader);
                    break;
                case 4:
                    builder.extra = ProtoAdapter.STRING.decode(reader);
                    break;
                default:
                    // Tags outside 1 to 4 are consumed with the raw adapter of their peeked
                    // encoding and kept for re-encoding.
                    FieldEncoding encoding = reader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, encoding, encoding.rawProtoAdapter().decode(reader));
            }
        }
    }

    public void encode(ProtoWriter writer, LiveLogEntry entry) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, entry.tag);
        LiveLogLevel.ADAPTER.encodeWithTag(writer, 2, entry.level);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, entry.message);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, entry.extra);
        writer.writeBytes(entry.unknownFields());
    }

    public int encodedSize(LiveLogEntry entry) {
        return ProtoAdapter.STRING.encodedSizeWithTag(1, entry.tag) + LiveLogLevel.ADAPTER.encodedSizeWithTag(2, entry.level) + ProtoAdapter.STRING.encodedSizeWithTag(3, entry.message) + ProtoAdapter.STRING.encodedSizeWithTag(4, entry.extra) + entry.unknownFields().size();
    }


    public LiveLogEntry redact(LiveLogEntry entry) {
        // The required fields carry over as they are; only the unknown bytes are cleared.
        LiveLogEntryBuilder builder = entry.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
    }
}
