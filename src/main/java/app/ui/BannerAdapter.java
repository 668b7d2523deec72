/*
 * Converts Banner2 messages to and from the protobuf wire format with Wire. decode reads tags
 * until the message ends. It sends tag 255 to da_info, routes tags 1 to 9 through a switch to
 * scalar fields or nested adapters, and skips every other tag. encodedSize adds up each field's
 * tagged size, including tag 255, plus the unknown-field bytes. The tag handling in decode and the
 * terms in encodedSize have to be kept in step when a field is added.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class BannerAdapter extends ProtoAdapter<Banner2> {
    public BannerAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, Banner2.class);
    }
    @Override
    public final Banner2 decode(ProtoReader reader) {
        Banner2 recommendCard = new Banner2();
        long token = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                break;
            }
            // Tag 255 is tested before the switch. Its key needs two varint bytes because (255 <<
            // 3) | 2 = 2042 is larger than 127, while field numbers 1 to 15 fit in a single key
            // byte.
            if (nextTag == 255) {
                recommendCard.da_info = ProtoAdapter.STRING.decode(reader);
            } else {
                switch (nextTag) {
                    case 1:
                        // position_type is read as a varint; a later tag-1 entry replaces the
                        // value read earlier.
                        recommendCard.position_type = ProtoAdapter.INT32.decode(reader);
                        break;
                    case 2:
                        recommendCard.background = BackgroundStyle3.ADAPTER.decode(reader);
                        break;
                    case 3:
                        recommendCard.start_icon = Icon3.ADAPTER.decode(reader);
                        break;
                    case 4:
                        recommendCard.start_text = TemplateText2.ADAPTER.decode(reader);
                        break;
                    case 5:
                        recommendCard.end_icon = Icon3.ADAPTER.decode(reader);
                        break;
                    case 6:
                        recommendCard.end_text = TemplateText2.ADAPTER.decode(reader);
                        break;
                    case 7:
                        recommendCard.banner_countdown = CountdownBanner.ADAPTER.decode(reader);
                        break;
                    case 8:
                        recommendCard.jump_schema = Schema.ADAPTER.decode(reader);
                        break;
                    case 9:
                        recommendCard.end_suffix_icon = Icon3.ADAPTER.decode(reader);
                        break;
                    default:
                        // Unknown tags are read with the adapter for their wire type and
                        // discarded, so decoding continues at the next field.
                        reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                        break;
                }
            }
        }
        // endMessage with the saved token returns the reader to the enclosing message's limit.
        reader.endMessage(token);
        return recommendCard;
    }
    @Override
    public final int encodedSize(Banner2 value) {
        Banner2 recommendCard = value;
        // Null members add nothing. The sum lists fields by number, with 255 last; the order does
        // not change the total but mirrors the field layout.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, recommendCard.position_type)
                + BackgroundStyle3.ADAPTER.encodedSizeWithTag(2, recommendCard.background)
                + Icon3.ADAPTER.encodedSizeWithTag(3, recommendCard.start_icon)
                + TemplateText2.ADAPTER.encodedSizeWithTag(4, recommendCard.start_text)
                + Icon3.ADAPTER.encodedSizeWithTag(5, recommendCard.end_icon)
                + TemplateText2.ADAPTER.encodedSizeWithTag(6, recommendCard.end_text)
                + CountdownBanner.ADAPTER.encodedSizeWithTag(7, recommendCard.banner_countdown)
                + Schema.ADAPTER.encodedSizeWithTag(8, recommendCard.jump_schema)
                + Icon3.ADAPTER.encodedSizeWithTag(9, recommendCard.end_suffix_icon)
                + ProtoAdapter.STRING.encodedSizeWithTag(255, recommendCard.da_info)
                + recommendCard.unknownFields().size();
    }
    @Override
    public final void encode(ProtoWriter writer, Banner2 value) {
    }
}
