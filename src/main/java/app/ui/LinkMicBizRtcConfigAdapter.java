/*
 * Converts LinkMicBizRtcConfig to and from wire bytes, with sessions repeated under tag 1 and the
 * SEI config nested under tag 2. Decoding collects sessions in order and keeps other tags as
 * unknown fields. It builds at the end, which throws if no tag 2 was seen. encode and encodedSize
 * cover the same parts in the same order: sessions, SEI config, unknown bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicBizRtcConfigAdapter extends ProtoAdapter<LinkMicBizRtcConfig> {
    public LinkMicBizRtcConfigAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicBizRtcConfig.class);
    }

    @Override 
    public LinkMicBizRtcConfig decode(ProtoReader reader) throws IOException {
        LinkMicBizRtcConfigBuilder builder = new LinkMicBizRtcConfigBuilder();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                reader.endMessage(token);
                return builder.build();
            } else if (tag == 1) {
                builder.sessions.add(LinkMicInteractSession2.ADAPTER.decode(reader));
            } else if (tag != 2) {
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            } else {
                // If tag 2 appears more than once, the last decoded config replaces earlier ones.
                builder.bizSeiConfig = LinkMicBizRtcSeiConfig2.ADAPTER.decode(reader);
            }
        }
    }

    @Override 
    public LinkMicBizRtcConfig redact(LinkMicBizRtcConfig linkMicBizRtcConfig) {
        // Redaction works on a builder copy. The sessions list and the SEI config pass through
        // their own adapters' redaction, and unknown fields are dropped before rebuilding.
        LinkMicBizRtcConfigBuilder builder = linkMicBizRtcConfig.newBuilder();
        ListUtils15.redactElements(builder.sessions, LinkMicInteractSession2.ADAPTER);
        builder.bizSeiConfig = LinkMicBizRtcSeiConfig2.ADAPTER.redact(builder.bizSeiConfig);
        builder.clearUnknownFields();
        return builder.build();
    }

    @Override 
    public int encodedSize(LinkMicBizRtcConfig linkMicBizRtcConfig) {
        // This must match what encode writes exactly, because the size prefixes the message when
        // it is nested inside another.
        return LinkMicInteractSession2.ADAPTER.asRepeated().encodedSizeWithTag(1, linkMicBizRtcConfig.sessions) + LinkMicBizRtcSeiConfig2.ADAPTER.encodedSizeWithTag(2, linkMicBizRtcConfig.biz_sei_config) + linkMicBizRtcConfig.unknownFields().size();
    }

    @Override 
    public void encode(ProtoWriter writer, LinkMicBizRtcConfig linkMicBizRtcConfig) throws IOException {
        LinkMicInteractSession2.ADAPTER.asRepeated().encodeWithTag(writer, 1, linkMicBizRtcConfig.sessions);
        LinkMicBizRtcSeiConfig2.ADAPTER.encodeWithTag(writer, 2, linkMicBizRtcConfig.biz_sei_config);
        writer.writeBytes(linkMicBizRtcConfig.unknownFields());
    }
}
