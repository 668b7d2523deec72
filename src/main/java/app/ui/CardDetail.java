/*
 * Holds card detail content read from protobuf: title and text as Template3 messages plus the
 * schema and da_info strings, all null until decoded. The static block sets ADAPTER to a
 * CardDetailAdapter before the constructor can run, and that constructor passes ADAPTER and empty
 * unknown-field bytes to the Wire base.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * ProtoBuf Schema:
 * message CardDetail {
 *   optional Template title = 1;
 *   optional Template text = 2;
 *   optional string schema = 3;
 *   optional string da_info = 4;
 * }
 **/
public final class CardDetail extends Message<CardDetail, CardDetailBuilder> {
    public static final ProtoAdapter<CardDetail> ADAPTER;
    public String da_info;
    public String schema;
    public Template3 text;
    public Template3 title;

    @Override // com.squareup.wire.Message
    public final Builder<CardDetail, CardDetailBuilder> newBuilder() {
        newTypedBuilder();
        return null;
    }

    public CardDetailBuilder newTypedBuilder() {
        return null;
    }

    static {
        CardDetailAdapter cardDetailAdapter = new CardDetailAdapter();
        ADAPTER = cardDetailAdapter;
    }

    public CardDetail() {
        super(ADAPTER, ByteString.EMPTY);
    }
}
