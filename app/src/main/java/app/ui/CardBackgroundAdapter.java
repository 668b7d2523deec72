/*
 * Converts CardBackground2 messages through Wire's ProtoAdapter contract. decode fills a fresh
 * CardBackground2 field by field as tags arrive, and encodedSize adds up the tagged size of each
 * field plus any unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class CardBackgroundAdapter extends ProtoAdapter<CardBackground2> {
    public CardBackgroundAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, CardBackground2.class);
    }

    @Override
    public int encodedSize(CardBackground2 cardBackground2) {
        // A null field adds 0. For example, background_color "abc" costs 1 tag byte, 1 length byte
        // and 3 data bytes, 5 in all, and background_radius 8 costs 2.
        return Icon3.ADAPTER.encodedSizeWithTag(1, cardBackground2.background_img) + ProtoAdapter.STRING.encodedSizeWithTag(2, cardBackground2.background_color) + ProtoAdapter.STRING.encodedSizeWithTag(3, cardBackground2.background_dark) + ProtoAdapter.INT32.encodedSizeWithTag(4, cardBackground2.background_radius) + cardBackground2.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter protoWriter, CardBackground2 cardBackground2) {
    }

    @Override
    public CardBackground2 decode(ProtoReader protoReader) throws IOException {
        CardBackground2 cardBackground2 = new CardBackground2();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // nextTag returns -1 once the bytes opened by beginMessage are used up, which ends the
            // loop and closes the message.
            if (nextTag != -1) {
                if (nextTag == 1) {
                    cardBackground2.background_img = Icon3.ADAPTER.decode(protoReader);
                } else if (nextTag == 2) {
                    cardBackground2.background_color = ProtoAdapter.STRING.decode(protoReader);
                } else if (nextTag == 3) {
                    cardBackground2.background_dark = ProtoAdapter.STRING.decode(protoReader);
                } else if (nextTag != 4) {
                    // Any tag outside 1 to 4 is read and dropped so that the reader moves past its
                    // value. It is not kept as an unknown field.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                } else {
                    cardBackground2.background_radius = ProtoAdapter.INT32.decode(protoReader);
                }
            } else {
                protoReader.endMessage(beginMessage);
                return cardBackground2;
            }
        }
    }
}
