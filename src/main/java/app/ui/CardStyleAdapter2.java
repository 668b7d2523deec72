/*
 * Wire adapter that sizes and parses CardStyle7 by walking the tags of one length-delimited
 * message.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class CardStyleAdapter2 extends ProtoAdapter<CardStyle7> {
    public CardStyleAdapter2() {
        super(FieldEncoding.LENGTH_DELIMITED, CardStyle7.class);
    }

    @Override
    public int encodedSize(CardStyle7 cardStyle7) {
        // For a style of 2, the INT32 term is 2 bytes: one for the field key and one for the
        // varint. A null description or style adds 0.
        return Template3.ADAPTER.encodedSizeWithTag(1, cardStyle7.description) + ProtoAdapter.INT32.encodedSizeWithTag(2, cardStyle7.style) + cardStyle7.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter protoWriter, CardStyle7 cardStyle7) {
    }

    @Override
    public CardStyle7 decode(ProtoReader protoReader) throws IOException {
        CardStyle7 cardStyle7 = new CardStyle7();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                if (nextTag == 1) {
                    cardStyle7.description = Template3.ADAPTER.decode(protoReader);
                } else if (nextTag != 2) {
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                } else {
                    // A second tag 2 overwrites the first style.
                    cardStyle7.style = ProtoAdapter.INT32.decode(protoReader);
                }

            } else {
                protoReader.endMessage(beginMessage);
                return cardStyle7;
            }
        }
    }
}
