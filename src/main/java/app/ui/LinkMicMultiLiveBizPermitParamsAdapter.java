/*
 * Converts LinkMicMultiLiveBizPermitParams to and from the protobuf wire format. decode reads tags
 * into a builder until the message ends, then calls build(). encode and encodedSize walk the same
 * three tags plus the unknown bytes and must agree, because the size of an enclosing
 * length-prefixed message is taken from encodedSize. redact returns a copy without unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicMultiLiveBizPermitParamsAdapter extends ProtoAdapter {

    public LinkMicMultiLiveBizPermitParamsAdapter() {
        // LENGTH_DELIMITED means that, when nested, the message is written as a length-prefixed
        // run of bytes.
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicMultiLiveBizPermitParams.class);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        LinkMicMultiLiveBizPermitParamsBuilder builder = new LinkMicMultiLiveBizPermitParamsBuilder();
        // The token from beginMessage is handed back to endMessage, so the reader closes exactly
        // this message's byte range.
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag != -1) {
                switch (tag) {
                    case 1:
                        // If a tag repeats, plain assignment lets the last value read win.
                        builder.effective_seconds = ProtoAdapter.INT64.decode(reader);
                        break;
                    case 2:
                        builder.notice_confirmed = ProtoAdapter.BOOL.decode(reader);
                        break;
                    case 3:
                        try {
                            MultiGuestPermitType multiGuestPermitTypeDecode = MultiGuestPermitType.ADAPTER.decode(reader);
                            builder.permit_type = multiGuestPermitTypeDecode;
                            break;
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, Long.valueOf(e.value));
                            break;
                        }
                    default:
                        // Any other tag is read with the raw adapter for its wire encoding and
                        // kept, so encode writes it back.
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
        LinkMicMultiLiveBizPermitParams message = (LinkMicMultiLiveBizPermitParams) value;
        ProtoAdapter.INT64.encodeWithTag(writer, 1, message.effective_seconds);
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, message.notice_confirmed);
        MultiGuestPermitType.ADAPTER.encodeWithTag(writer, 3, message.permit_type);
        // Unknown bytes go after the three known tags; encodedSize counts them the same way.
        writer.writeBytes(message.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        LinkMicMultiLiveBizPermitParams message = (LinkMicMultiLiveBizPermitParams) value;
        return ProtoAdapter.INT64.encodedSizeWithTag(1, message.effective_seconds)
                + ProtoAdapter.BOOL.encodedSizeWithTag(2, message.notice_confirmed)
                + MultiGuestPermitType.ADAPTER.encodedSizeWithTag(3, message.permit_type)
                + message.unknownFields().size();
    }

    @Override
    public final Object redact(Object value) {
        // Only the unknown fields are dropped; all three known values pass through unchanged.
        LinkMicMultiLiveBizPermitParamsBuilder builder = ((LinkMicMultiLiveBizPermitParams) value).newBuilder();
        builder.clearUnknownFields();
        return builder.build();
    }
}
