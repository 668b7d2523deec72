/*
 * Mutable builder for PropertyItemList that checks no required fields: build() passes Items,
 * resourceUrl and the collected unknown fields straight to the message constructor.
 */
package app.ui;

import com.bytedance.im.core.proto.PropertyItem;
import com.bytedance.im.core.proto.PropertyItemList;
import com.bytedance.im.core.proto.UrlStruct;
import com.squareup.wire.Message;

import java.util.List;

public final class PropertyItemListBuilder extends Message.Builder<PropertyItemList, PropertyItemListBuilder> {
    /**
     * The list starts empty, and the adapter's decode appends items to it directly.
     */
    public List<PropertyItem> Items = EmptyListHolder.emptyList();
    public UrlStruct resourceUrl;

    @Override // com.squareup.wire.Message.Builder
    public PropertyItemList build() {
        // resourceUrl is passed through even when no tag 2 was seen, in which case it is still
        // null.
        return new PropertyItemList(this.Items, this.resourceUrl, buildUnknownFields());
    }
}
