/*
 * Encodes and decodes LayoutRectParams by delegating its single tag-1 rect to
 * LinkMicLayoutRect.ADAPTER and passing other tags through as unknown fields. Decoding fills a
 * LayoutRectParamsBuilder, whose build throws if no tag 1 was seen.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LayoutRectParamsAdapter extends ProtoAdapter<LayoutRectParams> {
    public LayoutRectParamsAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LayoutRectParams.class);
    }

    @Override
    public int encodedSize(LayoutRectParams value) {
        // The nested size comes from the rect adapter; five doubles and no unknown bytes make a
        // 45-byte rect body, so tag 1 costs 1 key byte + 1 length byte + 45 = 47, plus this
        // message's unknown bytes.
        return LinkMicLayoutRect.ADAPTER.encodedSizeWithTag(1, value.rect)
                + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LayoutRectParams value) throws IOException {
        LinkMicLayoutRect.ADAPTER.encodeWithTag(writer, 1, value.rect);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public LayoutRectParams decode(ProtoReader reader) throws IOException {
        LayoutRectParamsBuilder builder = new LayoutRectParamsBuilder();
        // beginMessage and endMessage bracket the loop; nextTag returns -1 at the end of this
        // message, not of the whole input.
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                break;
            }
            switch (tag) {
                case 1:
                    // A second tag 1 replaces the first rect rather than merging into it.
                    builder.rect = LinkMicLayoutRect.ADAPTER.decode(reader);
                    break;

                default:
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, fieldEncoding, value);
            }
        }
        reader.endMessage(token);
        return builder.build();
    }

    @Override
    public LayoutRectParams redact(LayoutRectParams value) {
        LayoutRectParamsBuilder builder = value.newBuilder();
        // The nested rect is redacted too, which strips its own unknown fields.
        builder.rect = LinkMicLayoutRect.ADAPTER.redact(builder.rect);
        builder.clearUnknownFields();
        return builder.build();
    }
}
