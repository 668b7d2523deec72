/*
 * Holds a panel read from protobuf: a title string, a Template3 subtitle, a list of CardItem6
 * entries and a da_info string. The static block installs CardPanelAdapter as ADAPTER. The
 * constructor passes it with empty unknown-field bytes to the Wire base and creates items as an
 * empty mutable list, which decode fills with one CardItem6 per tag 3.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

/**
 * ProtoBuf Schema:
 * message CardPanel {
 *   optional string title = 1;
 *   optional Template subtitle = 2;
 *   repeated CardItem items = 3;
 *   optional string da_info = 4;
 * }
 **/
public final class CardPanel extends Message<CardPanel, CardPanelBuilder> {
    public static final ProtoAdapter<CardPanel> ADAPTER;
    public String da_info;
    public List<CardItem6> items;
    public Template3 subtitle;
    public String title;

    @Override // com.squareup.wire.Message
    public final Builder<CardPanel, CardPanelBuilder> newBuilder() {
        newTypedBuilder();
        return null;
    }

    public CardPanelBuilder newTypedBuilder() {
        return null;
    }

    static {
        CardPanelAdapter cardPanelAdapter = new CardPanelAdapter();
        ADAPTER = cardPanelAdapter;
    }

    public CardPanel() {
        super(ADAPTER, ByteString.EMPTY);
        this.items = ListUtils15.newMutableList();
    }
}
