/*
 * Converts LinkMicPermitParam2 to and from the protobuf wire format. decode assigns tags 1 to 6
 * into a LinkMicPermitParamBuilder, delegating nested messages and the enum to their own adapters,
 * and keeps any other tag as unknown bytes. encode and encodedSize follow the same tag order and
 * must agree. redact recurses into the two nested messages before clearing unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicPermitParamAdapter extends ProtoAdapter {
    public LinkMicPermitParamAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicPermitParam2.class);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        LinkMicPermitParamBuilder builder = new LinkMicPermitParamBuilder();
        // The token from beginMessage goes back to endMessage once nextTag reports the end.
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag != -1) {
                switch (tag) {
                    case 1:
                        builder.invoke_id = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 2:
                        // The nested adapter reads its own length-prefixed bytes, and a required
                        // field missing inside it fails that inner build.
                        builder.applier = LinkMicLinkUser2.ADAPTER.decode(reader);
                        break;
                    case 3:
                        try {
                            LinkMicAgreeStatus linkMicAgreeStatusDecode = LinkMicAgreeStatus.ADAPTER.decode(reader);
                            builder.reply_type = linkMicAgreeStatusDecode;
                            break;
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, Long.valueOf(e.value));
                            break;
                        }
                    case 4:
                        builder.scene_version = ProtoAdapter.INT64.decode(reader);
                        break;
                    case 5:
                        builder.layout_id = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 6:
                        // A repeated tag 6 replaces the earlier value rather than merging with it.
                        builder.biz_params = LinkMicMultiLiveBizPermitParams.ADAPTER.decode(reader);
                        break;
                    default:
                        // Any other tag is kept with its wire encoding, so re-encoding preserves
                        // it after the known fields.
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
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        LinkMicPermitParam2 message = (LinkMicPermitParam2) value;
        // Tags are written in ascending order 1 to 6, followed by unknown bytes.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, message.invoke_id);
        LinkMicLinkUser2.ADAPTER.encodeWithTag(writer, 2, message.applier);
        LinkMicAgreeStatus.ADAPTER.encodeWithTag(writer, 3, message.reply_type);
        ProtoAdapter.INT64.encodeWithTag(writer, 4, message.scene_version);
        ProtoAdapter.STRING.encodeWithTag(writer, 5, message.layout_id);
        // When biz_params is null, the codec writes nothing for tag 6, so the field is simply
        // absent on the wire.
        LinkMicMultiLiveBizPermitParams.ADAPTER.encodeWithTag(writer, 6, message.biz_params);
        writer.writeBytes(message.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        LinkMicPermitParam2 message = (LinkMicPermitParam2) value;
        // This must mirror encode term by term, since the size of an enclosing length-prefixed
        // message is taken from this sum. A null biz_params counts 0.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, message.invoke_id)
                + LinkMicLinkUser2.ADAPTER.encodedSizeWithTag(2, message.applier)
                + LinkMicAgreeStatus.ADAPTER.encodedSizeWithTag(3, message.reply_type)
                + ProtoAdapter.INT64.encodedSizeWithTag(4, message.scene_version)
                + ProtoAdapter.STRING.encodedSizeWithTag(5, message.layout_id)
                + LinkMicMultiLiveBizPermitParams.ADAPTER.encodedSizeWithTag(6, message.biz_params)
                + message.unknownFields().size();
    }

    @Override
    public final Object redact(Object value) {
        LinkMicPermitParamBuilder builder = ((LinkMicPermitParam2) value).newBuilder();
        // The applier is redacted by its own adapter, so any rules that nested message has apply
        // here too.
        builder.applier = LinkMicLinkUser2.ADAPTER.redact(builder.applier);
        LinkMicMultiLiveBizPermitParams linkMicMultiLiveBizPermitParams = builder.biz_params;
        if (linkMicMultiLiveBizPermitParams != null) {
            // biz_params is redacted only when present; a null stays null.
            builder.biz_params = LinkMicMultiLiveBizPermitParams.ADAPTER.redact(linkMicMultiLiveBizPermitParams);
        }
        // Redaction drops this message's unknown bytes; the five required values are kept.
        builder.clearUnknownFields();
        return builder.build();
    }
}
