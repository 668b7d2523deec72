/*
 * Holds three optional strings, keyword, lang and url, decoded from one protobuf message; absent
 * fields stay null, and the static ADAPTER does the encoding, decoding and size counting.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class SearchKeyword extends Message<SearchKeyword, SearchKeywordBuilder> {
    public static final ProtoAdapter<SearchKeyword> ADAPTER = new SearchKeywordAdapter();
    public String keyword;
    public String lang;
    public String url;

    public SearchKeyword() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public final SearchKeywordBuilder newTypedBuilder() {
        return null;
    }

    @Override
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }
}
