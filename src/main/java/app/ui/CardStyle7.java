/*
 * Holds a Template3 description and an integer style read from protobuf, both null until their
 * tags are decoded. The static block sets ADAPTER to a CardStyleAdapter2 first, and the
 * constructor gives that adapter and empty unknown-field bytes to the Wire base.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * ProtoBuf Schema:
 * message CardStyle {
 *   optional Template description = 1;
 *   optional int32 style = 2;
 * }
 **/
public final class CardStyle7 extends Message<CardStyle7, CardStyleBuilder2> {
    public static final ProtoAdapter<CardStyle7> ADAPTER;
    public Template3 description;
    public Integer style;

    @Override // com.squareup.wire.Message
    public final Builder<CardStyle7, CardStyleBuilder2> newBuilder() {
        newTypedBuilder();
        return null;
    }

    public CardStyleBuilder2 newTypedBuilder() {
        return null;
    }

    static {
        CardStyleAdapter2 cardStyleAdapter2 = new CardStyleAdapter2();
        ADAPTER = cardStyleAdapter2;
    }

    public CardStyle7() {
        super(ADAPTER, ByteString.EMPTY);
    }
}
