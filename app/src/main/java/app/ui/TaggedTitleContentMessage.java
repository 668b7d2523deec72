/*
 * Stores a title string and a content string as public fields, which
 * TaggedTitleContentAdapter.decode sets from tags 2 and 3. Both fields start null, and unknown
 * bytes start empty.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class TaggedTitleContentMessage extends Message<TaggedTitleContentMessage, TaggedTitleContentBuilder> {
    public static final ProtoAdapter<TaggedTitleContentMessage> ADAPTER = new TaggedTitleContentAdapter();
    public String content;
    public String title;

    public final TaggedTitleContentBuilder createBuilder() {
        return null;
    }

    public final Message.Builder newBuilder() {
        createBuilder();
        return null;
    }

    public TaggedTitleContentMessage() {
        super(ADAPTER, ByteString.EMPTY);
    }
}
