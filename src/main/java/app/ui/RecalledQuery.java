/*
 * Holds a recalled search query as a protobuf message with three string fields: a query id, the
 * recalled query text and a search timestamp kept as a string.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class RecalledQuery extends Message<RecalledQuery, MessageBuilder54> {
    public static final ProtoAdapter<RecalledQuery> ADAPTER = new RecalledQueryAdapter();
    public String query_id;
    public String recalled_query;
    public String recalled_query_search_ts;

    @Override // com.squareup.wire.Message
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public RecalledQuery(String str, String str2, String str3) {
        this(str, str2, str3, ByteString.EMPTY);
    }

    /**
     * The four-argument form lets a caller carry unknown bytes along with the message. The
     * three-argument form passes an empty ByteString for them.
     */
    public RecalledQuery(String str, String str2, String str3, ByteString byteString) {
        super(ADAPTER, byteString);
        this.query_id = str;
        this.recalled_query = str2;
        this.recalled_query_search_ts = str3;
    }

    public RecalledQuery() {
    }

    public MessageBuilder54 newTypedBuilder() {
        return null;
    }
}
