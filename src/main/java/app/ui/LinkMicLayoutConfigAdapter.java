/*
 * Converts LinkMicLayoutConfig2 to and from wire bytes by delegating each of its three fields to
 * that type's ADAPTER and appending the unknown bytes. Decoding fills a
 * LinkMicLayoutConfigBuilder. An unrecognised ArchType number is kept as an unknown varint instead
 * of failing the read, and the builder rejects the result later if any required field is still
 * unset.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicLayoutConfigAdapter extends ProtoAdapter<LinkMicLayoutConfig2> {
    public LinkMicLayoutConfigAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicLayoutConfig2.class);
    }

    @Override
    public int encodedSize(LinkMicLayoutConfig2 value) {
        // Sum of each field's tagged size plus the unknown bytes; it must match what encode
        // writes, field for field.
        return ArchType.ADAPTER.encodedSizeWithTag(1, value.arch_type)
                + LayoutModel2.ADAPTER.encodedSizeWithTag(2, value.model)
                + PipelineSource2.ADAPTER.encodedSizeWithTag(3, value.source)
                + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LinkMicLayoutConfig2 value) throws IOException {
        ArchType.ADAPTER.encodeWithTag(writer, 1, value.arch_type);
        LayoutModel2.ADAPTER.encodeWithTag(writer, 2, value.model);
        PipelineSource2.ADAPTER.encodeWithTag(writer, 3, value.source);
        // Unknown bytes come after the known fields, so tags that decode read but did not
        // recognise are written back unchanged.
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public LinkMicLayoutConfig2 decode(ProtoReader reader) throws IOException {
        LinkMicLayoutConfigBuilder builder = new LinkMicLayoutConfigBuilder();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                break;
            }
            switch (tag) {
                case 1:
                    try {
                        builder.archType = ArchType.ADAPTER.decode(reader);
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        // For example, if tag 1 carries 99 and ArchType has no such constant, 99
                        // is stored as unknown tag 1 and archType keeps whatever an earlier tag 1
                        // set, so build throws if that is nothing.
                        builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                    }
                    break;

                case 2:
                    // A repeated tag 2 or 3 replaces the earlier nested message rather than
                    // merging with it.
                    builder.layoutModel = LayoutModel2.ADAPTER.decode(reader);
                    break;
                case 3:
                    builder.pipelineSource = PipelineSource2.ADAPTER.decode(reader);
                    break;
                default:
                    // Any other tag is consumed with the raw adapter for its encoding and kept as
                    // an unknown field.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, fieldEncoding, value);
            }
        }
        reader.endMessage(token);
        return builder.build();
    }

    @Override
    public LinkMicLayoutConfig2 redact(LinkMicLayoutConfig2 value) {
        LinkMicLayoutConfigBuilder builder = value.newBuilder();
        // Nested messages are redacted through their own adapters, the enum is left as it is, and
        // unknown fields are cleared.
        builder.layoutModel = LayoutModel2.ADAPTER.redact(builder.layoutModel);
        builder.pipelineSource = PipelineSource2.ADAPTER.redact(builder.pipelineSource);
        builder.clearUnknownFields();
        return builder.build();
    }
}
