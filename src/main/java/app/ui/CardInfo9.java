/*
 * Holds a title and an ordered list of description templates read from protobuf. The static block
 * sets ADAPTER before construction. The constructor starts description as an empty mutable list
 * because CardInfoAdapter6 appends to it during decode, so an absent field 2 leaves the list empty
 * rather than null.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

/**
 * ProtoBuf Schema:
 * message CardInfo {
 *   optional Template title = 1;
 *   repeated Template description = 2;
 * }
 **/
public final class CardInfo9 extends Message<CardInfo9, CardInfoBuilder2> {
    public static final ProtoAdapter<CardInfo9> ADAPTER;
    public List<Template3> description;
    public Template3 title;

    @Override // com.squareup.wire.Message
    public final Builder<CardInfo9, CardInfoBuilder2> newBuilder() {
        newTypedBuilder();
        return null;
    }

    public CardInfoBuilder2 newTypedBuilder() {
        return null;
    }

    static {
        CardInfoAdapter6 cardInfoAdapter6 = new CardInfoAdapter6();
        ADAPTER = cardInfoAdapter6;
    }

    public CardInfo9() {
        super(ADAPTER, ByteString.EMPTY);
        this.description = ListUtils15.newMutableList();
    }
}
