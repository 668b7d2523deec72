/*
 * Wire adapter for CardText2 that decodes into a CardTextBuilder, records every tag other than 1
 * as an unknown field, and builds the message at the end.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class CardTextAdapter extends ProtoAdapter<CardText2> {
    public CardTextAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, CardText2.class);
    }

    @Override
    public int encodedSize(CardText2 cardText2) {
        // For a message with only text set, the size is that Template3's tagged size. Kept unknown
        // fields add their raw byte count.
        return Template3.ADAPTER.encodedSizeWithTag(1, cardText2.text) + cardText2.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter protoWriter, CardText2 cardText2) {
    }

    @Override
    public CardText2 decode(ProtoReader protoReader) {
        CardTextBuilder cardTextBuilder = new CardTextBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                if (nextTag != 1) {
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    // The field's encoding is peeked first because both the raw adapter used to
                    // read the value and the builder's record of it depend on that encoding.
                    cardTextBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    cardTextBuilder.text = Template3.ADAPTER.decode(protoReader);
                }
            } else {
                protoReader.endMessage(beginMessage);
                return cardTextBuilder.build();
            }
        }
    }
}
