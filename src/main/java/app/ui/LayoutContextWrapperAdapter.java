/*
 * Converts LayoutContextWrapper2 to and from protobuf wire format by delegating its single nested
 * field to LinkMicLayoutContext2.ADAPTER. decode reads the nested message for tag 1 and keeps
 * other tags as unknown fields. encode writes it under tag 1 followed by the unknown bytes, and
 * encodedSize must equal what encode writes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LayoutContextWrapperAdapter extends ProtoAdapter<LayoutContextWrapper2> {
    public LayoutContextWrapperAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LayoutContextWrapper2.class);
    }

    @Override
    public LayoutContextWrapper2 decode(ProtoReader protoReader) throws IOException {
        LayoutContextWrapperBuilder builder = new LayoutContextWrapperBuilder();
        long token = protoReader.beginMessage();
        while (true) {
            int tag = protoReader.nextTag();
            if (tag == -1) {
                protoReader.endMessage(token);
                return builder.build();
            } else if (tag != 1) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                builder.addUnknownField(tag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                // If tag 1 appears more than once, the later nested message replaces the earlier
                // one.
                builder.layout_context = LinkMicLayoutContext2.ADAPTER.decode(protoReader);
            }
        }
    }

    @Override
    public void encode(ProtoWriter protoWriter, LayoutContextWrapper2 layoutContextWrapper2) throws IOException {
        LinkMicLayoutContext2.ADAPTER.encodeWithTag(protoWriter, 1, layoutContextWrapper2.layout_context);
        protoWriter.writeBytes(layoutContextWrapper2.unknownFields());
    }

    @Override
    public int encodedSize(LayoutContextWrapper2 layoutContextWrapper2) {
        // The nested size counts its key and length prefix too, as worked out by
        // encodedSizeWithTag.
        return LinkMicLayoutContext2.ADAPTER.encodedSizeWithTag(1, layoutContextWrapper2.layout_context) + layoutContextWrapper2.unknownFields().size();
    }

    @Override
    public LayoutContextWrapper2 redact(LayoutContextWrapper2 layoutContextWrapper2) {
        LayoutContextWrapperBuilder builder = layoutContextWrapper2.newBuilder();
        // The nested context is redacted through its own adapter, which redacts its ui_pos entries
        // and drops its unknown fields. layout_context is non-null here because the input message
        // was built.
        builder.layout_context = LinkMicLayoutContext2.ADAPTER.redact(builder.layout_context);
        builder.clearUnknownFields();
        return builder.build();
    }
}
