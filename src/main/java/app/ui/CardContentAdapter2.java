/*
 * Sizes and decodes ContactCard messages with Wire. A card holds a phone-contact dialog, text,
 * title, a hyperlink, a numeric type, a name, light and dark images, and two repeated fields,
 * buttons and data lists. decode gathers the fields into a CardContentBuilder3 and builds the card
 * when the input ends. Button entries are decoded by Button4.ADAPTER, so this adapter depends on
 * ButtonAdapter2.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class CardContentAdapter2 extends ProtoAdapter {
    public CardContentAdapter2() {
        super(FieldEncoding.LENGTH_DELIMITED, ContactCard.class);
    }

    @Override
    public final int encodedSize(Object obj) {
        ContactCard contactCard = (ContactCard) obj;
        // This adapter does not use tag 1, so a tag-1 field in the input falls to the
        // unknown-field branch when decoding.
        int encodedSizeWithTag = Dialog2.ADAPTER.encodedSizeWithTag(2, contactCard.phone_contact);
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        // asRepeated sizes each list element with its own tag, so three buttons cost three tags
        // plus three length-prefixed bodies, and an empty list adds 0.
        int encodedSizeWithTag2 = Button4.ADAPTER.asRepeated().encodedSizeWithTag(4, contactCard.buttons) + protoAdapter.encodedSizeWithTag(3, contactCard.text) + encodedSizeWithTag;
        ProtoAdapter<Integer> protoAdapter2 = ProtoAdapter.INT32;
        // The terms are added out of tag order, which does not change the total; this line adds
        // tags 5 to 11 and the unknown-field bytes to the partial sums above.
        return Image2.ADAPTER.encodedSizeWithTag(10, contactCard.image_dark) + Image2.ADAPTER.encodedSizeWithTag(9, contactCard.image) + protoAdapter.encodedSizeWithTag(8, contactCard.name) + protoAdapter2.encodedSizeWithTag(7, contactCard.type) + HyperLink.ADAPTER.encodedSizeWithTag(6, contactCard.hyper_link) + protoAdapter.encodedSizeWithTag(5, contactCard.title) + contactCard.unknownFields().size() + CardList.ADAPTER.asRepeated().encodedSizeWithTag(11, contactCard.data_list) + encodedSizeWithTag2;
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) {
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        CardContentBuilder3 cardContentBuilder3 = new CardContentBuilder3();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 2:
                        cardContentBuilder3.phoneContact = Dialog2.ADAPTER.decode(protoReader);
                        break;
                    case 3:
                        cardContentBuilder3.text = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 4:
                        // Each tag-4 occurrence appends one button, keeping the input order.
                        cardContentBuilder3.buttons.add(Button4.ADAPTER.decode(protoReader));
                        break;
                    case 5:
                        cardContentBuilder3.title = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 6:
                        cardContentBuilder3.hyperLink = HyperLink.ADAPTER.decode(protoReader);
                        break;
                    case 7:
                        cardContentBuilder3.type = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    case 8:
                        cardContentBuilder3.name = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 9:
                        cardContentBuilder3.image = Image2.ADAPTER.decode(protoReader);
                        break;
                    case 10:
                        cardContentBuilder3.imageDark = Image2.ADAPTER.decode(protoReader);
                        break;
                    case 11:
                        // Each tag-11 occurrence appends one entry in input order, just as the
                        // buttons do.
                        cardContentBuilder3.dataList.add(CardList.ADAPTER.decode(protoReader));
                        break;
                    default:
                        // An unrecognised tag is read with the raw adapter for its wire type and
                        // kept as an unknown field.
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        cardContentBuilder3.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                        break;
                }
            } else {
                // At the end of input, endMessage checks that exactly this message's bytes were
                // consumed before the card is built.
                protoReader.endMessage(beginMessage);
                return cardContentBuilder3.build();
            }
        }
    }
}
