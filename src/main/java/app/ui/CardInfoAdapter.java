/*
 * Computes the wire size of CardInfo2 objects and decodes them from protobuf bytes through Wire's
 * ProtoAdapter contract. decode reads tags until the message ends and stores fifteen fields on a
 * fresh CardInfo2. Scalar and nested values overwrite any earlier occurrence, while tag 101 is
 * repeated and accumulates PropertyPair entries in the feature list. encodedSize adds up every
 * field, including the feature list and any stored unknown bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class CardInfoAdapter extends ProtoAdapter {
    public CardInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, CardInfo2.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, Object obj) {
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object obj) {
        CardInfo2 cardInfo = (CardInfo2) obj;
        // PropertyPair.ADAPTER.asRepeated() sizes each element of feature with its own tag-101
        // key, and (101 << 3) | 2 = 810 needs a 2-byte key, as do tags 16, 99 and 100. An empty
        // list contributes 0.
        return cardInfo.unknownFields().size() + ThemeColor3.ADAPTER.encodedSizeWithTag(11, cardInfo.background) + ProtoAdapter.INT32.encodedSizeWithTag(10, cardInfo.claimed_status) + ProtoAdapter.INT32.encodedSizeWithTag(9, cardInfo.status) + ProtoAdapter.STRING.encodedSizeWithTag(8, cardInfo.schema) + ProtoAdapter.INT32.encodedSizeWithTag(7, cardInfo.default_style) + CountdownInfo3.ADAPTER.encodedSizeWithTag(6, cardInfo.countdown) + ProductIcons.ADAPTER.encodedSizeWithTag(5, cardInfo.icon) + ProtoAdapter.STRING.encodedSizeWithTag(4, cardInfo.extra_text) + ProtoAdapter.STRING.encodedSizeWithTag(3, cardInfo.text) + ProtoAdapter.INT32.encodedSizeWithTag(2, cardInfo.type) + ProtoAdapter.INT64.encodedSizeWithTag(1, cardInfo.id) + ProtoAdapter.STRING.encodedSizeWithTag(16, cardInfo.instance_key) + ProtoAdapter.STRING.encodedSizeWithTag(99, cardInfo.id_str) + ProtoAdapter.STRING.encodedSizeWithTag(100, cardInfo.da_info) + PropertyPair.ADAPTER.asRepeated().encodedSizeWithTag(101, cardInfo.feature);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader protoReader) throws IOException {
        CardInfo2 cardInfo = new CardInfo2();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return cardInfo;
            } else if (nextTag == 16) {
                cardInfo.instance_key = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag == 99) {
                cardInfo.id_str = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag == 100) {
                cardInfo.da_info = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag != 101) {
                switch (nextTag) {
                    case 1:
                        cardInfo.id = ProtoAdapter.INT64.decode(protoReader);
                        break;
                    case 2:
                        cardInfo.type = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    case 3:
                        cardInfo.text = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 4:
                        cardInfo.extra_text = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 5:
                        cardInfo.icon = ProductIcons.ADAPTER.decode(protoReader);
                        break;
                    case 6:
                        cardInfo.countdown = CountdownInfo3.ADAPTER.decode(protoReader);
                        break;
                    case 7:
                        cardInfo.default_style = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    case 8:
                        cardInfo.schema = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 9:
                        cardInfo.status = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    case 10:
                        cardInfo.claimed_status = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    case 11:
                        cardInfo.background = ThemeColor3.ADAPTER.decode(protoReader);
                        break;
                    default:
                        // Unknown tags are read with the raw adapter for their wire type and
                        // dropped, only to move the reader past them.
                        protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                        break;
                }
            } else {
                // Each tag-101 occurrence decodes one PropertyPair and appends it, so the list
                // grows in stream order. This relies on a new CardInfo2 starting with a non-null,
                // mutable feature list.
                cardInfo.feature.add(PropertyPair.ADAPTER.decode(protoReader));
            }
        }
    }
}
