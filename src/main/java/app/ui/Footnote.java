/*
 * Wire protobuf message describing one footnote through five Strings and an Integer rate result.
 * FootnoteInfo nests it as tag 4 (dedicated_footnote), so this ADAPTER runs inside
 * FootnoteInfoAdapter's encode and decode.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class Footnote extends Message<Footnote, FootnoteBuilder> {
    public static final ProtoAdapter<Footnote> ADAPTER = new FootnoteAdapter();
    public String footnote_author_id;
    public String footnote_id;
    public Integer rate_result;
    public String source_display;
    public String source_redirect;
    public String title;

    public Footnote() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override // com.squareup.wire.Message
    public final Message.Builder newBuilder() {
        return newTypedBuilder();
    }

    public final FootnoteBuilder newTypedBuilder() {
        return null;
    }
}
