/*
 * Wire protobuf message whose fields map to tags in FootnoteInfoAdapter: can_add_footnote is 1,
 * pending_count 2, footnote_feed_banner 3 and dedicated_footnote 4. The declaration order differs
 * from the tag order, and the tags govern the wire layout.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FootnoteInfo extends Message<FootnoteInfo, FootnoteInfoBuilder> {
    public static final ProtoAdapter<FootnoteInfo> ADAPTER = new FootnoteInfoAdapter();
    public Integer can_add_footnote;
    public Footnote dedicated_footnote;
    public FootnoteBanner footnote_feed_banner;
    public Integer pending_count;

    public FootnoteInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override // com.squareup.wire.Message
    public final Message.Builder newBuilder() {
        return newTypedBuilder();
    }

    public final FootnoteInfoBuilder newTypedBuilder() {
        return null;
    }
}
