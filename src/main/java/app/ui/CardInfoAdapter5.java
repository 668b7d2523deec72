/*
 * Converts CardInfo8 to and from protobuf wire format across tags 1–7, handing tag 3 to
 * WebPageInfo.ADAPTER as a nested length-delimited message. encodedSize and encode cover the same
 * fields with the same tags. They must stay matched, because a parent such as
 * LiveAppointmentInfoAdapter writes this size as the length prefix before calling encode.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class CardInfoAdapter5 extends ProtoAdapter {
    public CardInfoAdapter5() {
        super(FieldEncoding.LENGTH_DELIMITED, CardInfo8.class);
    }

    @Override
    public final int encodedSize(Object value) {
        CardInfo8 cardInfo = (CardInfo8) value;

        // Example: web_url "ab" and position 3 with everything else null give (1 + 1 + 2) + (1 +
        // 1) = 6. The nested field 3 adds 1 key byte, its length varint and WebPageInfo's
        // encodedSize.
        return (((((((ProtoAdapter.STRING.encodedSizeWithTag(1, cardInfo.web_url) + ProtoAdapter.STRING.encodedSizeWithTag(2, cardInfo.type)) + WebPageInfo.ADAPTER.encodedSizeWithTag(3, cardInfo.lynx_raw_data)) + ProtoAdapter.STRING.encodedSizeWithTag(4, cardInfo.template_url)) + ProtoAdapter.INT32.encodedSizeWithTag(5, cardInfo.show_button_seconds)) + ProtoAdapter.INT32.encodedSizeWithTag(6, cardInfo.position)) + ProtoAdapter.INT64.encodedSizeWithTag(7, cardInfo.button_style)) + cardInfo.unknownFields().size());
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        CardInfo8 cardInfo = (CardInfo8) value;

        // Fields are written in ascending tag order; a null field writes nothing, since Wire skips
        // absent values in encodeWithTag.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, cardInfo.web_url);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, cardInfo.type);
        WebPageInfo.ADAPTER.encodeWithTag(writer, 3, cardInfo.lynx_raw_data);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, cardInfo.template_url);
        ProtoAdapter.INT32.encodeWithTag(writer, 5, cardInfo.show_button_seconds);
        ProtoAdapter.INT32.encodeWithTag(writer, 6, cardInfo.position);
        ProtoAdapter.INT64.encodeWithTag(writer, 7, cardInfo.button_style);
        // Unknown bytes follow the known fields; decode leaves them empty, so for decoded
        // instances this writes nothing.
        writer.writeBytes(cardInfo.unknownFields());
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        CardInfo8 result = new CardInfo8();

        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                // nextTag returns -1 when this message's bytes are used up; the token then closes
                // the message.
                reader.endMessage(token);
                return result;
            }
            switch (tag) {
                case 1:
                    result.web_url = ProtoAdapter.STRING.decode(reader);
                    break;
                case 2:
                    result.type = ProtoAdapter.STRING.decode(reader);
                    break;
                case 3:
                    // A second tag 3 replaces the earlier WebPageInfo instead of merging into it.
                    result.lynx_raw_data = WebPageInfo.ADAPTER.decode(reader);
                    break;
                case 4:
                    result.template_url = ProtoAdapter.STRING.decode(reader);
                    break;
                case 5:
                    result.show_button_seconds = ProtoAdapter.INT32.decode(reader);
                    break;
                case 6:
                    result.position = ProtoAdapter.INT32.decode(reader);
                    break;
                case 7:
                    result.button_style = ProtoAdapter.INT64.decode(reader);
                    break;
                default:
                    // Unrecognised fields are consumed by the raw adapter for their wire type and
                    // dropped.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    fieldEncoding.rawProtoAdapter().decode(reader);
            }
        }
    }
}
