/*
 * Reads and writes ArchLayoutInfo bytes with two required fields: an ArchType enum under tag 1 and
 * a nested OutsideLayoutInfoModel2 under tag 2. decode collects them into ArchInfoBuilder, whose
 * build rejects either one missing. Unknown tags and rejected enum numbers are kept as unknown
 * fields, so encode writes them back after the known ones. encodedSize mirrors encode piece by
 * piece, and redact redacts only the nested info.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ArchInfoAdapter extends ProtoAdapter<ArchLayoutInfo> {
    public ArchInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ArchLayoutInfo.class);
    }

    @Override
    public ArchLayoutInfo decode(ProtoReader reader) throws IOException {
        ArchInfoBuilder builder = new ArchInfoBuilder();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                break;
            }
            // Tags may arrive in any order or repeat; each case overwrites the builder field, so
            // the last value wins.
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
                    builder.info = OutsideLayoutInfoModel2.ADAPTER.decode(reader);
                    break;
                default:
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    // Any other tag is read raw in its own wire encoding and retained.
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    break;
            }
        }
        reader.endMessage(token);
        return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, ArchLayoutInfo dislikeAbility) throws IOException {
        ArchLayoutInfo arch_layout_info = dislikeAbility;
        ArchType.ADAPTER.encodeWithTag(writer, 1, arch_layout_info.arch_type);
        OutsideLayoutInfoModel2.ADAPTER.encodeWithTag(writer, 2, arch_layout_info.info);
        // Unknown bytes, including any kept enum numbers, follow the two known fields.
        writer.writeBytes(arch_layout_info.unknownFields());
    }

    @Override
    public int encodedSize(ArchLayoutInfo dislikeAbility) {
        ArchLayoutInfo arch_layout_info = dislikeAbility;
        return ArchType.ADAPTER.encodedSizeWithTag(1, arch_layout_info.arch_type) + OutsideLayoutInfoModel2.ADAPTER.encodedSizeWithTag(2, arch_layout_info.info) + arch_layout_info.unknownFields().size();
    }

    @Override
    public ArchLayoutInfo redact(ArchLayoutInfo dislikeAbility) {
        ArchInfoBuilder builder = dislikeAbility.newBuilder();
        // Only info goes through a redactor; arch_type is carried over as is, and the unknown
        // bytes are then cleared.
        builder.info = OutsideLayoutInfoModel2.ADAPTER.redact(builder.info);
        builder.clearUnknownFields();
        return builder.build();
    }
}
