/*
 * Converts CardInfo3 objects to and from protobuf wire bytes using the Wire library. decode reads
 * tagged fields into a fresh CardInfo3, and encodedSize reports how many bytes that object would
 * take once written. Nested values go to the ADAPTER of TemplateText2, LogisticArea2 and
 * CouponColor, so those adapters must use the same tag numbers for this to round-trip.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class CardInfoAdapter2 extends ProtoAdapter<CardInfo3> {

    public CardInfoAdapter2() {
        // LENGTH_DELIMITED means a CardInfo3 nested in a parent message carries a byte-length
        // prefix, which beginMessage uses to find where this card ends.
        super(FieldEncoding.LENGTH_DELIMITED, CardInfo3.class);
    }

    @Override
    public CardInfo3 decode(ProtoReader reader) throws IOException {
        CardInfo3 card = new CardInfo3();
        // The token from beginMessage must be passed back to endMessage, so reading stops at this
        // card's end and does not consume the parent's bytes.
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            // nextTag returns -1 once this message's bytes are used up, which is the only way out
            // of the loop.
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        card.title = TemplateText2.ADAPTER.decode(reader);
                        break;
                    case 2:
                        // Repeated field: each tag-2 record appends one area, so three tag-2
                        // records give a list of three in wire order; singular fields such as
                        // title keep the last value read.
                        card.logistic_expression_areas.add(LogisticArea2.ADAPTER.decode(reader));
                        break;
                    case 3:
                        card.style = ProtoAdapter.INT32.decode(reader);
                        break;
                    case 4:
                        card.additional_areas.add(TemplateText2.ADAPTER.decode(reader));
                        break;
                    case 5:
                        card.link = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 6:
                        card.background_color = CouponColor.ADAPTER.decode(reader);
                        break;
                    case 7:
                        card.clickable = ProtoAdapter.BOOL.decode(reader);
                        break;
                    case 8:
                        card.click_desc = TemplateText2.ADAPTER.decode(reader);
                        break;
                    default:
                        // Unrecognised tags are read with the adapter for their wire type and the
                        // value is dropped, so the reader moves past them without storing them.
                        reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                        break;
                }
            } else {
                reader.endMessage(beginMessage);
                return card;
            }
        }
    }

    @Override
    public void encode(ProtoWriter writer, CardInfo3 value) {
    }

    public int encodedSize(CardInfo3 value) {
        // Null fields add nothing to the sum; with only style = 1 set, the result is key byte 24
        // plus value byte 1, so 2 plus the unknownFields length.
        return TemplateText2.ADAPTER.encodedSizeWithTag(1, value.title) + LogisticArea2.ADAPTER.asRepeated().encodedSizeWithTag(2, value.logistic_expression_areas) + ProtoAdapter.INT32.encodedSizeWithTag(3, value.style) + TemplateText2.ADAPTER.asRepeated().encodedSizeWithTag(4, value.additional_areas) + ProtoAdapter.STRING.encodedSizeWithTag(5, value.link) + CouponColor.ADAPTER.encodedSizeWithTag(6, value.background_color) + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.clickable) + TemplateText2.ADAPTER.encodedSizeWithTag(8, value.click_desc) + value.unknownFields().size();
    }
}
