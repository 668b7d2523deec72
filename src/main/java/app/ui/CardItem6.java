package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * ProtoBuf Schema:
 * message CardItem {
 *   optional string name = 1;
 *   optional Template title = 2;
 *   optional Template text = 3;
 *   optional string schema = 4;
 *   optional Icon icon = 5;
 *   optional string da_info = 6;
 * }
 **/
public final class CardItem6 extends Message<CardItem6, CardItemBuilder> {
    /**
     * Assigned in the static block before the constructor passes it to super.
     */
    public static final ProtoAdapter<CardItem6> ADAPTER;
    public String da_info;
    public Icon3 icon;
    public String name;
    public String schema;
    public Template3 text;
    public Template3 title;

    @Override // com.squareup.wire.Message
    public final Builder<CardItem6, CardItemBuilder> newBuilder() {
        newTypedBuilder();
        return null;
    }

    public CardItemBuilder newTypedBuilder() {
        return null;
    }

    static {
        CardItemAdapter cardItemAdapter = new CardItemAdapter();
        ADAPTER = cardItemAdapter;
    }

    public CardItem6() {
        // Starts with no unknown fields. All six fields stay null until decoded.
        super(ADAPTER, ByteString.EMPTY);
    }
}
