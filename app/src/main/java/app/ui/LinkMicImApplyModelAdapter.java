/*
 * Wire adapter for LinkMicImApplyModel2. decode collects tag 1 into the builder and keeps every
 * other tag as an unknown field. encode writes the applier and then the unknown bytes, and
 * encodedSize sums the same two parts. redact strips unknown fields and redacts the applier.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Tag 1 holds applier as an LinkMicLinkUser2 message.
 */
public final class LinkMicImApplyModelAdapter extends ProtoAdapter {
    public LinkMicImApplyModelAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicImApplyModel2.class);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        LinkMicImApplyModelBuilder builder = new LinkMicImApplyModelBuilder();
        // beginMessage and endMessage bracket the loop with the same token; nextTag returns -1
        // once this message's bytes are used up.
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                break;
            }
            if (nextTag != 1) {
                FieldEncoding encoding = reader.peekFieldEncoding();
                // Unknown tags are decoded with the raw adapter of their own encoding, so they
                // survive a decode and re-encode round trip.
                builder.addUnknownField(nextTag, encoding, encoding.rawProtoAdapter().decode(reader));
            } else {
                builder.applier = LinkMicLinkUser2.ADAPTER.decode(reader);
            }
        }
        reader.endMessage(beginMessage);
        return builder.build();
    }

    @Override
    public final void encode(ProtoWriter writer, Object o) throws IOException {
        LinkMicImApplyModel2 model = (LinkMicImApplyModel2) o;
        LinkMicLinkUser2.ADAPTER.encodeWithTag(writer, 1, model.applier);
        writer.writeBytes(model.unknownFields());
    }

    @Override
    public final int encodedSize(Object o) {
        LinkMicImApplyModel2 model = (LinkMicImApplyModel2) o;
        return LinkMicLinkUser2.ADAPTER.encodedSizeWithTag(1, model.applier) + model.unknownFields().size();
    }

    @Override
    public final Object redact(Object o) {
        LinkMicImApplyModelBuilder builder = ((LinkMicImApplyModel2) o).newBuilder();
        builder.applier = LinkMicLinkUser2.ADAPTER.redact(builder.applier);
        // Only the applier passes through redaction; dropping the unknown fields keeps unredacted
        // data out of the copy.
        builder.clearUnknownFields();
        return builder.build();
    }
}
