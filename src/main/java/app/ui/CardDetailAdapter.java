/*
 * Wire adapter that sizes and parses CardDetail messages. decode walks the tags of one
 * length-delimited message and writes each known field straight onto a new CardDetail.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class CardDetailAdapter extends ProtoAdapter<CardDetail> {
    public CardDetailAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, CardDetail.class);
    }

    @Override
    public int encodedSize(CardDetail cardDetail) {
        // Both Template3 fields are sized by Template3.ADAPTER, which for a set value counts the
        // tag, the length prefix and the nested body. Null fields count 0.
        return Template3.ADAPTER.encodedSizeWithTag(1, cardDetail.title) + Template3.ADAPTER.encodedSizeWithTag(2, cardDetail.text) + ProtoAdapter.STRING.encodedSizeWithTag(3, cardDetail.schema) + ProtoAdapter.STRING.encodedSizeWithTag(4, cardDetail.da_info) + cardDetail.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter protoWriter, CardDetail cardDetail) {
    }

    @Override
    public CardDetail decode(ProtoReader protoReader) {
        CardDetail cardDetail = new CardDetail();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                // Fields may arrive in any order, and a tag seen twice keeps its last value, since
                // each branch simply assigns.
                if (nextTag == 1) {
                    cardDetail.title = Template3.ADAPTER.decode(protoReader);
                } else if (nextTag == 2) {
                    cardDetail.text = Template3.ADAPTER.decode(protoReader);
                } else if (nextTag == 3) {
                    cardDetail.schema = ProtoAdapter.STRING.decode(protoReader);
                } else if (nextTag != 4) {
                    // Tags other than 1 to 4 have their value consumed and discarded, so the next
                    // nextTag call starts at the following field.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                } else {
                    cardDetail.da_info = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                protoReader.endMessage(beginMessage);
                return cardDetail;
            }
        }
    }
}
