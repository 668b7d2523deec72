/*
 * Holds a card list read from protobuf: a data string, TemplateData2 entries, an integer type and
 * a time_format string. The static block sets ADAPTER before any instance is made. The constructor
 * starts dataItem as an empty mutable list so CardListAdapter2 can append to it, while the other
 * fields stay null until their tags are read.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

/**
 * ProtoBuf Schema:
 * message CardList {
 *   optional string data = 1;
 *   repeated TemplateData dataItem = 2;
 *   optional int32 type = 3;
 *   optional string time_format = 4;
 * }
 **/
public final class CardList extends Message<CardList, CardListBuilder2> {
    public static final ProtoAdapter<CardList> ADAPTER;
    public String data;
    public List<TemplateData2> dataItem;
    public String time_format;
    public Integer type;

    @Override // com.squareup.wire.Message
    public final Builder<CardList, CardListBuilder2> newBuilder() {
        newTypedBuilder();
        return null;
    }

    public CardListBuilder2 newTypedBuilder() {
        return null;
    }

    static {
        CardListAdapter2 cardListAdapter2 = new CardListAdapter2();
        ADAPTER = cardListAdapter2;
    }

    public CardList() {
        super(ADAPTER, ByteString.EMPTY);
        this.dataItem = ListUtils15.newMutableList();
    }
}
