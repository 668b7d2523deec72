/*
 * Reads and writes LayoutSeiContainerInfo in protobuf form. decode walks the tags into a
 * LayoutSeiContainerInfoBuilder and hands tag 6 to LayoutInsets.ADAPTER, so the nested message is
 * decoded and validated by its own builder. encode writes tags 1 to 7 in order and then the
 * unknown bytes, and encodedSize adds up the same pieces so that lengths stay consistent. redact
 * redacts the nested insets and drops unknown fields at both levels.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LayoutSeiContainerInfoAdapter extends ProtoAdapter<LayoutSeiContainerInfo> {
    public LayoutSeiContainerInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LayoutSeiContainerInfo.class);
    }

    @Override
    public LayoutSeiContainerInfo decode(ProtoReader reader) throws IOException {
        LayoutSeiContainerInfoBuilder builder = new LayoutSeiContainerInfoBuilder();
        long token = reader.beginMessage();
        // The loop ends only at tag -1. Each known tag overwrites its builder field, so a
        // duplicated tag keeps its last value.
        while (true) {
            int nextTag = reader.nextTag();
            int tag = nextTag;
            if (nextTag != -1) {
                switch (tag) {
                    case 1:
                        builder.layoutId = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 2:
                        builder.layoutKey = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 3:
                        builder.ratio = ProtoAdapter.DOUBLE.decode(reader);
                        break;
                    case 4:
                        builder.mode = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 5:
                        builder.hasSplitLine = ProtoAdapter.BOOL.decode(reader);
                        break;
                    case 6:
                        // A failure in the nested insets, such as a missing side, propagates out
                        // of this decode.
                        builder.customInsets = LayoutInsets.ADAPTER.decode(reader);
                        break;
                    case 7:
                        builder.dslVersion = ProtoAdapter.INT64.decode(reader);
                        break;
                    default:
                        // Unknown tags keep their original encoding so they round-trip through
                        // encode.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            } else {
                reader.endMessage(token);
                // build throws here if layout_key, ratio, mode, has_split_line or dsl_version was
                // absent.
                return builder.build();
            }
        }
    }

    @Override
    public void encode(ProtoWriter writer, LayoutSeiContainerInfo value) throws IOException {
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        // Wire's encodeWithTag writes nothing for a null value, so an absent layout_id or
        // custom_insets is simply omitted.
        protoAdapter.encodeWithTag(writer, 1, value.layout_id);
        protoAdapter.encodeWithTag(writer, 2, value.layout_key);
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.ratio);
        protoAdapter.encodeWithTag(writer, 4, value.mode);
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.has_split_line);
        LayoutInsets.ADAPTER.encodeWithTag(writer, 6, value.custom_insets);
        ProtoAdapter.INT64.encodeWithTag(writer, 7, value.dsl_version);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(LayoutSeiContainerInfo value) {
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        // Null optional fields add 0. For instance, layout_key "k", a ratio, mode "row",
        // has_split_line and dsl_version 0, with no layout_id, insets or unknown fields, give 3 +
        // 9 + 5 + 2 + 2 = 21 bytes. Adding insets adds 1 key byte, 1 length byte and 36 bytes.
        return protoAdapter.encodedSizeWithTag(1, value.layout_id)
                + protoAdapter.encodedSizeWithTag(2, value.layout_key)
                + ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.ratio)
                + protoAdapter.encodedSizeWithTag(4, value.mode)
                + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.has_split_line)
                + LayoutInsets.ADAPTER.encodedSizeWithTag(6, value.custom_insets)
                + ProtoAdapter.INT64.encodedSizeWithTag(7, value.dsl_version)
                + value.unknownFields().size();
    }

    @Override
    public LayoutSeiContainerInfo redact(LayoutSeiContainerInfo value) {
        LayoutSeiContainerInfoBuilder builder = value.newBuilder();
        // Only a present custom_insets is redacted, which for LayoutInsets clears its own unknown
        // fields.
        if (builder.customInsets != null) {
            builder.customInsets = LayoutInsets.ADAPTER.redact(builder.customInsets);
        }
        builder.clearUnknownFields();
        // build revalidates the required fields, which a copy of a valid message already has.
        return builder.build();
    }
}
