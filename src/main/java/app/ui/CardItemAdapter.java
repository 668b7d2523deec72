/*
 * Wire adapter that sizes and parses CardItem6 messages with six optional fields: three strings,
 * two Template3 values and an Icon3. decode writes each field onto a fresh CardItem6 as its tag
 * arrives and returns it when nextTag reports the end with -1.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class CardItemAdapter extends ProtoAdapter<CardItem6> {
    public CardItemAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, CardItem6.class);
    }

    @Override
    public int encodedSize(CardItem6 cardItem6) {
        // Each term is 0 for a null field. A name of "ab" adds 4 bytes: the tag, the length and
        // two data bytes. unknownFields() is empty because CardItem6 is built with
        // ByteString.EMPTY.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, cardItem6.name) + Template3.ADAPTER.encodedSizeWithTag(2, cardItem6.title) + Template3.ADAPTER.encodedSizeWithTag(3, cardItem6.text) + ProtoAdapter.STRING.encodedSizeWithTag(4, cardItem6.schema) + Icon3.ADAPTER.encodedSizeWithTag(5, cardItem6.icon) + ProtoAdapter.STRING.encodedSizeWithTag(6, cardItem6.da_info) + cardItem6.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter protoWriter, CardItem6 cardItem6) {
    }

    @Override
    public CardItem6 decode(ProtoReader protoReader) {
        CardItem6 cardItem6 = new CardItem6();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return cardItem6;
            } else if (nextTag == 1) {
                cardItem6.name = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag == 2) {
                cardItem6.title = Template3.ADAPTER.decode(protoReader);
            } else if (nextTag == 3) {
                cardItem6.text = Template3.ADAPTER.decode(protoReader);
            } else if (nextTag == 4) {
                cardItem6.schema = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag != 5) {
                if (nextTag != 6) {
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                } else {
                    cardItem6.da_info = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                cardItem6.icon = Icon3.ADAPTER.decode(protoReader);
            }
        }
    }
}
