/*
 * Wire adapter that sizes and parses CardPanel. Each item is a nested message decoded by
 * CardItem6.ADAPTER, so decoding a panel drives CardItemAdapter once per item.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class CardPanelAdapter extends ProtoAdapter<CardPanel> {
    public CardPanelAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, CardPanel.class);
    }

    @Override
    public int encodedSize(CardPanel cardPanel) {
        // Items are sized as one tagged entry each through CardItem6.ADAPTER, so the panel size
        // grows by each item's own encodedSize plus its tag and length prefix.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, cardPanel.title) + Template3.ADAPTER.encodedSizeWithTag(2, cardPanel.subtitle) + CardItem6.ADAPTER.asRepeated().encodedSizeWithTag(3, cardPanel.items) + ProtoAdapter.STRING.encodedSizeWithTag(4, cardPanel.da_info) + cardPanel.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter protoWriter, CardPanel cardPanel) {
    }

    @Override
    public CardPanel decode(ProtoReader protoReader) {
        CardPanel cardPanel = new CardPanel();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                if (nextTag == 1) {
                    cardPanel.title = ProtoAdapter.STRING.decode(protoReader);
                } else if (nextTag == 2) {
                    cardPanel.subtitle = Template3.ADAPTER.decode(protoReader);
                } else if (nextTag == 3) {
                    // Each tag 3 appends one decoded CardItem6. The nested decode reads only that
                    // item's length-delimited bytes before control returns here.
                    cardPanel.items.add(CardItem6.ADAPTER.decode(protoReader));
                } else if (nextTag != 4) {
                    // Tags other than 1 to 4 are consumed and dropped.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                } else {
                    cardPanel.da_info = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                protoReader.endMessage(beginMessage);
                return cardPanel;
            }
        }
    }
}
