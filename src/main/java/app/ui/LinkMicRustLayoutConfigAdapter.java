/*
 * Converts LinkMicRustLayoutConfig to and from wire bytes, with sessions repeated under tag 1 and
 * the layout SEI config nested under tag 2. Decoding appends sessions in arrival order and saves
 * unknown tags. It then builds, which throws when tag 2 never appeared. Encoding and size
 * calculation walk the same three parts in the same order.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicRustLayoutConfigAdapter extends ProtoAdapter<LinkMicRustLayoutConfig> {
    public LinkMicRustLayoutConfigAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicRustLayoutConfig.class);
    }

    @Override
    public final LinkMicRustLayoutConfig decode(ProtoReader reader) throws IOException {
        LinkMicRustLayoutConfigBuilder builder = new LinkMicRustLayoutConfigBuilder();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                reader.endMessage(token);
                return builder.build();
            } else if (tag == 1) {
                // Each tag 1 occurrence adds one session, so their order on the wire is kept.
                builder.sessions.add(LinkMicInteractSession2.ADAPTER.decode(reader));
            } else if (tag != 2) {
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            } else {
                // A later tag 2 replaces any config decoded before it.
                builder.bizSeiConfig = LinkMicRustLayoutBizSeiConfig2.ADAPTER.decode(reader);
            }
        }
    }

    @Override
    public final LinkMicRustLayoutConfig redact(LinkMicRustLayoutConfig linkMicRustLayoutConfig) {
        // Redaction edits a builder copy. The session list and the SEI config go through their
        // adapters' redaction, and unknown fields are cleared so none survive into the result.
        LinkMicRustLayoutConfigBuilder builder = linkMicRustLayoutConfig.newBuilder();
        ListUtils15.redactElements(builder.sessions, LinkMicInteractSession2.ADAPTER);
        builder.bizSeiConfig = LinkMicRustLayoutBizSeiConfig2.ADAPTER.redact(builder.bizSeiConfig);
        builder.clearUnknownFields();
        return builder.build();
    }

    @Override
    public final int encodedSize(LinkMicRustLayoutConfig linkMicRustLayoutConfig) {
        // Must equal the byte count encode produces, since the size is written as the length
        // prefix when this message is nested.
        return LinkMicInteractSession2.ADAPTER.asRepeated().encodedSizeWithTag(1, linkMicRustLayoutConfig.sessions)
                + LinkMicRustLayoutBizSeiConfig2.ADAPTER.encodedSizeWithTag(2, linkMicRustLayoutConfig.biz_sei_config)
                + linkMicRustLayoutConfig.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, LinkMicRustLayoutConfig linkMicRustLayoutConfig) throws IOException {
        LinkMicInteractSession2.ADAPTER.asRepeated().encodeWithTag(writer, 1, linkMicRustLayoutConfig.sessions);
        LinkMicRustLayoutBizSeiConfig2.ADAPTER.encodeWithTag(writer, 2, linkMicRustLayoutConfig.biz_sei_config);
        writer.writeBytes(linkMicRustLayoutConfig.unknownFields());
    }
}
