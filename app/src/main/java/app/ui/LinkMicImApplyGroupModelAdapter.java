/*
 * Converts LinkMicImApplyGroupModel2 to and from protobuf bytes with Wire. decode reads tags into
 * a LinkMicImApplyGroupModelBuilder and calls build. encode and encodedSize write and measure tag
 * 1, then tag 2, then the kept unknown bytes, in that order. redact returns a copy with a redacted
 * joiner and no unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Wire tags are 1 for group_channel_id as int64 and 2 for joiner as an LinkMicLinkUser2 message.
 */
public final class LinkMicImApplyGroupModelAdapter extends ProtoAdapter {
    public LinkMicImApplyGroupModelAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicImApplyGroupModel2.class);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        LinkMicImApplyGroupModelBuilder builder = new LinkMicImApplyGroupModelBuilder();
        // The token from beginMessage must be handed back to endMessage after the loop so the
        // reader closes this message's bounds.
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                break;
            }
            if (nextTag != 1) {
                if (nextTag != 2) {
                    FieldEncoding encoding = reader.peekFieldEncoding();
                    // Tags other than 1 and 2 are read with the raw adapter for their own wire
                    // encoding and kept, so encode writes them back unchanged; a repeated known
                    // tag just overwrites the earlier value.
                    builder.addUnknownField(nextTag, encoding, encoding.rawProtoAdapter().decode(reader));
                } else {
                    builder.joiner = LinkMicLinkUser2.ADAPTER.decode(reader);
                }
            } else {
                builder.groupChannelId = ProtoAdapter.INT64.decode(reader);
            }
        }
        reader.endMessage(beginMessage);
        return builder.build();
    }

    @Override
    public final void encode(ProtoWriter writer, Object o) throws IOException {
        LinkMicImApplyGroupModel2 model = (LinkMicImApplyGroupModel2) o;
        ProtoAdapter.INT64.encodeWithTag(writer, 1, model.group_channel_id);
        LinkMicLinkUser2.ADAPTER.encodeWithTag(writer, 2, model.joiner);
        writer.writeBytes(model.unknownFields());
    }

    @Override
    public final int encodedSize(Object o) {
        LinkMicImApplyGroupModel2 model = (LinkMicImApplyGroupModel2) o;
        // Must add up to exactly what encode writes, term by term, because the length prefix of
        // this message is taken from it when the message is embedded.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, model.group_channel_id) + LinkMicLinkUser2.ADAPTER.encodedSizeWithTag(2, model.joiner) + model.unknownFields().size();
    }

    @Override
    public final Object redact(Object o) {
        LinkMicImApplyGroupModelBuilder builder = ((LinkMicImApplyGroupModel2) o).newBuilder();
        builder.joiner = LinkMicLinkUser2.ADAPTER.redact(builder.joiner);
        builder.clearUnknownFields();
        return builder.build();
    }
}
