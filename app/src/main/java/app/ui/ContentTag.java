/*
 * Wire protobuf message with three optional strings: content, related_tag and tag_name.
 * ContentTagAdapter sets these public fields while decoding and reads them when encoding, through
 * the static ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ContentTag extends Message<ContentTag, ContentTagBuilder> {
    public static final ProtoAdapter<ContentTag> ADAPTER;

    public String content;

    public String related_tag;

    public String tag_name;

    @Override // com.squareup.wire.Message
    public ContentTagBuilder newBuilder() {
        newTypedBuilder();
        return null;
    }

    static {
        ContentTagAdapter adapter = new ContentTagAdapter();
        ADAPTER = adapter;
    }

    public ContentTag() {
        // Starts with an empty unknown-field buffer, so unknownFields() adds no bytes.
        super(ADAPTER, ByteString.EMPTY);
    }

    public ContentTagBuilder newTypedBuilder() {
        return null;
    }
}
