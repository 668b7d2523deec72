/*
 * Wire adapter that sizes and parses CardList, assigning singular fields and appending each
 * dataItem entry to the list the constructor created.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class CardListAdapter2 extends ProtoAdapter<CardList> {
    public CardListAdapter2() {
        super(FieldEncoding.LENGTH_DELIMITED, CardList.class);
    }

    @Override
    public int encodedSize(CardList cardList) {
        // type is sized as an INT32 varint. A value of 3 takes 1 byte after the 1-byte tag, while
        // a negative value is sign-extended to 10 bytes, 11 with its tag.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, cardList.data) + TemplateData2.ADAPTER.asRepeated().encodedSizeWithTag(2, cardList.dataItem) + ProtoAdapter.INT32.encodedSizeWithTag(3, cardList.type) + ProtoAdapter.STRING.encodedSizeWithTag(4, cardList.time_format) + cardList.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter protoWriter, CardList cardList) {
    }

    @Override
    public CardList decode(ProtoReader protoReader) {
        CardList cardList = new CardList();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                if (nextTag == 1) {
                    cardList.data = ProtoAdapter.STRING.decode(protoReader);
                } else if (nextTag == 2) {
                    // Two tag 2 fields give a two-element dataItem in reading order. A repeated
                    // tag 1, 3 or 4 instead overwrites the earlier value.
                    cardList.dataItem.add(TemplateData2.ADAPTER.decode(protoReader));
                } else if (nextTag == 3) {
                    cardList.type = ProtoAdapter.INT32.decode(protoReader);
                } else if (nextTag != 4) {
                    // Other tags are consumed without being stored.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                } else {
                    cardList.time_format = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                protoReader.endMessage(beginMessage);
                return cardList;
            }
        }
    }
}
