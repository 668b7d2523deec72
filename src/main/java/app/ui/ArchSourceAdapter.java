/*
 * Serializes ArchSource. decode loops over tags until nextTag returns -1: tags 1 and 2 go through
 * their enum adapters, tag 3 goes through BizPipelineSource2's adapter, and all other tags are
 * kept as raw unknown fields, before build checks that all three were set. Enum numbers that the
 * enum adapters reject are stored as varint unknown fields under their own tag. encode writes tags
 * 1, 2 and 3 and then the unknown bytes, encodedSize sums the same parts, and redact redacts only
 * biz_source.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ArchSourceAdapter extends ProtoAdapter<ArchSource> {
    public ArchSourceAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ArchSource.class);
    }

    @Override
    public ArchSource decode(ProtoReader reader) throws IOException {
        ArchSourceBuilder builder = new ArchSourceBuilder();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                break;
            }
            // Fields may come in any order; a repeated tag overwrites the earlier value, so the
            // last one wins.
            switch (tag) {
                case 1:
                    try {
                        builder.archType = ArchType.ADAPTER.decode(reader);
                        break;
                    } catch (EnumConstantNotFoundException PlayerError) {
                        builder.addUnknownField(tag, FieldEncoding.VARINT, Long.valueOf((long) PlayerError.value));
                        break;
                    }
                case 2:
                    try {
                        builder.source = LinkMicLayoutEndSourceWire.ADAPTER.decode(reader);
                        break;
                    } catch (EnumConstantNotFoundException PlayerError2) {
                        builder.addUnknownField(tag, FieldEncoding.VARINT, Long.valueOf((long) PlayerError2.value));
                        break;
                    }
                case 3:
                    builder.bizSource = BizPipelineSource2.ADAPTER.decode(reader);
                    break;
                default:
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    break;
            }
        }
        // Closes the scope opened by beginMessage; it has to follow the loop and precede build.
        reader.endMessage(token);
        return builder.build();
    }

    public void encode(ProtoWriter writer, ArchSource dislikeAbility) throws IOException {
        ArchSource arch_source = dislikeAbility;
        ArchType.ADAPTER.encodeWithTag(writer, 1, arch_source.arch_type);
        LinkMicLayoutEndSourceWire.ADAPTER.encodeWithTag(writer, 2, arch_source.source);
        BizPipelineSource2.ADAPTER.encodeWithTag(writer, 3, arch_source.biz_source);
        // Retained unknown bytes, including any kept enum numbers, come after tag 3.
        writer.writeBytes(arch_source.unknownFields());
    }

    @Override
    public int encodedSize(ArchSource dislikeAbility) {
        ArchSource arch_source = dislikeAbility;
        // Must equal the byte count that encode writes, because Wire uses it to size the length
        // prefix when this message is nested.
        return ArchType.ADAPTER.encodedSizeWithTag(1, arch_source.arch_type) + LinkMicLayoutEndSourceWire.ADAPTER.encodedSizeWithTag(2, arch_source.source) + BizPipelineSource2.ADAPTER.encodedSizeWithTag(3, arch_source.biz_source) + arch_source.unknownFields().size();
    }

    @Override
    public ArchSource redact(ArchSource dislikeAbility) {
        ArchSourceBuilder builder = dislikeAbility.newBuilder();
        // arch_type and source pass through unchanged; only the nested message goes through a
        // redactor, and then the unknown bytes are cleared.
        builder.bizSource = BizPipelineSource2.ADAPTER.redact(builder.bizSource);
        builder.clearUnknownFields();
        return builder.build();
    }
}
