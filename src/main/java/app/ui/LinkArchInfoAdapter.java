/*
 * Reads and writes LinkArchInfo in protobuf form: uid as an int64 under tag 1, then the arch type
 * enum under tag 2, then the unknown fields. decode fills a LinkArchInfoBuilder from tags in any
 * order and calls build, which throws if either field is missing. encodedSize adds the same three
 * parts, so its total matches what encode writes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class LinkArchInfoAdapter extends ProtoAdapter<LinkArchInfo> {
    public LinkArchInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkArchInfo.class);
    }

    @Override
    public final int encodedSize(LinkArchInfo value) {
        return ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid) + ArchType.ADAPTER.encodedSizeWithTag(2, value.link_arch_type) + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, LinkArchInfo value) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid);
        ArchType.ADAPTER.encodeWithTag(writer, 2, value.link_arch_type);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final LinkArchInfo decode(ProtoReader reader) {
        LinkArchInfoBuilder builder = new LinkArchInfoBuilder();
        long token = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            int tag = nextTag;
            if (nextTag != -1) {
                switch (tag) {
                    case 1:
                        // int64 uses plain varint encoding, so a negative uid takes ten bytes on
                        // the wire.
                        builder.uid = ProtoAdapter.INT64.decode(reader);
                        break;
                    case 2:
                        try {
                            builder.linkArchType = ArchType.ADAPTER.decode(reader);
                            break;
                        } catch (EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, Long.valueOf((long) e.value));
                            break;
                        }
                    default:
                        // Any other tag goes into the unknown fields, read with its own wire
                        // encoding.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            } else {
                reader.endMessage(token);
                return builder.build();
            }
        }
    }

    @Override
    public final LinkArchInfo redact(LinkArchInfo value) {
        // Only unknown fields are removed; uid and the arch type come through unchanged.
        LinkArchInfoBuilder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
    }
}
