/*
 * Wire adapter that sizes and parses CardInfo9, appending each repeated description entry in the
 * order it appears.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class CardInfoAdapter6 extends ProtoAdapter<CardInfo9> {
    public CardInfoAdapter6() {
        super(FieldEncoding.LENGTH_DELIMITED, CardInfo9.class);
    }

    @Override
    public int encodedSize(CardInfo9 cardInfo9) {
        // asRepeated sizes each element as its own tagged entry, so three descriptions add three
        // tag bytes plus their length-prefixed bodies. An empty list adds 0.
        return Template3.ADAPTER.encodedSizeWithTag(1, cardInfo9.title) + Template3.ADAPTER.asRepeated().encodedSizeWithTag(2, cardInfo9.description) + cardInfo9.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter protoWriter, CardInfo9 cardInfo9) {
    }

    @Override
    public CardInfo9 decode(ProtoReader protoReader) throws IOException {
        CardInfo9 cardInfo9 = new CardInfo9();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                if (nextTag == 1) {
                    cardInfo9.title = Template3.ADAPTER.decode(protoReader);
                } else if (nextTag != 2) {
                    // Unrecognised tags are consumed and dropped.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                } else {
                    // Each tag 2 occurrence adds one element, so descriptions split across the
                    // stream are still gathered into one list in reading order.
                    cardInfo9.description.add(Template3.ADAPTER.decode(protoReader));
                }
            } else {
                protoReader.endMessage(beginMessage);
                return cardInfo9;
            }
        }
    }
}
