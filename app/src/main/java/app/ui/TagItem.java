/*
 * Wire protobuf message with an Icon3 submessage, two optional strings and an optional int32,
 * decoded and sized by its static TagItemAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class TagItem extends Message<TagItem, TagItemBuilder> {
    public static final ProtoAdapter<TagItem> ADAPTER = new TagItemAdapter();
    public String contents;
    /**
     * Set from the nested tag-1 submessage, and null when that tag is absent.
     */
    public Icon3 icon;
    public String name;
    public Integer tag_type;

    @Override
    public TagItemBuilder newBuilder() {
        newBuilderTyped();
        return null;
    }

    public TagItemBuilder newBuilderTyped() {
        return null;
    }

    public TagItem() {
        super(ADAPTER, ByteString.EMPTY);
    }
}
