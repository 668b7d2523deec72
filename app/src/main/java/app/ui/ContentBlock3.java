/*
 * Holds one content block of a pop-up as a Wire message: a TemplateText2 rich text plus margin and
 * padding bounds, filled in field by field by ContentBlockAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ContentBlock3 extends Message<ContentBlock3, ContentBlockBuilder> {
    public static final ProtoAdapter<ContentBlock3> ADAPTER = new ContentBlockAdapter();
    public TemplateText2 ec_rich_text;
    public RegionBounds margin;
    public RegionBounds padding;

    /**
     * This is the only constructor and it fixes unknown fields to ByteString.EMPTY, so every
     * instance reports zero unknown-field bytes to encodedSize.
     */
    public ContentBlock3() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public Message.Builder newBuilder() {
        newBuilderHelper();
        return null;
    }

    public ContentBlockBuilder newBuilderHelper() {
        return null;
    }
}
