/*
 * Reads and writes LinkMicLogEntry in protobuf wire format. decode drives a LinkMicLogEntryBuilder
 * tag by tag until the message ends. encode writes tags 1 to 4 in order and then the retained
 * unknown bytes, and encodedSize must add up exactly what encode writes. redact drops only the
 * unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class LinkMicLogEntryAdapter extends ProtoAdapter<LinkMicLogEntry> {
    public LinkMicLogEntryAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicLogEntry.class);
    }

    public LinkMicLogEntry decode(ProtoReader reader) {
        LinkMicLogEntryBuilder builder = new LinkMicLogEntryBuilder();

        long beginMessage = reader.beginMessage();

        while(true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                reader.endMessage(beginMessage);
                return builder.build();
            }

            // A tag repeated in the input overwrites the earlier value, so the last occurrence
            // wins.
            switch(nextTag) {
                case 1:
                    try {
                        builder.level = LinkMicLogLevel.ADAPTER.decode(reader);
                    } catch (EnumConstantNotFoundException e) {
                        builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                    }
                    break;
                case 2:
                    builder.tag = ProtoAdapter.STRING.decode(reader);
                    break;
                case 3:
                    builder.message = ProtoAdapter.STRING.decode(reader);
                    break;
                case 4:
                    builder.extra = ProtoAdapter.STRING.decode(reader);
                    break;
                default:
                    // Unrecognized tags are read with the raw adapter for their encoding and kept,
                    // so encode can write them back.
                    FieldEncoding encoding = reader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, encoding, encoding.rawProtoAdapter().decode(reader));
            }
        }
    }

    public void encode(ProtoWriter writer, LinkMicLogEntry entry) {
        LinkMicLogLevel.ADAPTER.encodeWithTag(writer, 1, entry.level);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, entry.tag);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, entry.message);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, entry.extra);
        writer.writeBytes(entry.unknownFields());
    }

    public int encodedSize(LinkMicLogEntry entry) {
        return LinkMicLogLevel.ADAPTER.encodedSizeWithTag(1, entry.level) + ProtoAdapter.STRING.encodedSizeWithTag(2, entry.tag) + ProtoAdapter.STRING.encodedSizeWithTag(3, entry.message) + ProtoAdapter.STRING.encodedSizeWithTag(4, entry.extra) + entry.unknownFields().size();
    }

    public LinkMicLogEntry redact(LinkMicLogEntry entry) {
        // All four required fields are copied unchanged; only the unknown fields are removed.
        LinkMicLogEntryBuilder builder = entry.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
    }
}
