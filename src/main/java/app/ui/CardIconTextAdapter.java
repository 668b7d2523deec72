/*
 * Wire adapter for CardIconText. Unlike the sibling card adapters, it decodes into a
 * CardIconTextBuilder and builds the message only when the end of the message is reached, so
 * unrecognised fields survive.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class CardIconTextAdapter extends ProtoAdapter<CardIconText> {
    public CardIconTextAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, CardIconText.class);
    }

    @Override
    public int encodedSize(CardIconText cardIconText) {
        // The last term counts the kept unknown-field bytes. For example, an unrecognised varint
        // field with tag 7 and value 1 adds 2.
        return Icon3.ADAPTER.encodedSizeWithTag(1, cardIconText.icon) + Template3.ADAPTER.encodedSizeWithTag(2, cardIconText.text) + cardIconText.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter protoWriter, CardIconText cardIconText) {
    }

    @Override
    public CardIconText decode(ProtoReader protoReader) {
        CardIconTextBuilder cardIconTextBuilder = new CardIconTextBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                if (nextTag == 1) {
                    cardIconTextBuilder.icon = Icon3.ADAPTER.decode(protoReader);
                } else if (nextTag != 2) {
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    // Any tag other than 1 or 2 is read with the adapter for its wire type. It is
                    // then recorded on the builder under the same tag and encoding, so build() can
                    // return it.
                    cardIconTextBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    cardIconTextBuilder.text = Template3.ADAPTER.decode(protoReader);
                }
            } else {
                protoReader.endMessage(beginMessage);
                return cardIconTextBuilder.build();
            }
        }
    }
}
