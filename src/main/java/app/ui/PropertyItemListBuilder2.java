/*
 * Collects PropertyItem elements in a list that is fresh for each builder, and builds a
 * PropertyItemList from it plus the buffered unknown fields.
 */
package app.ui;

import com.bytedance.im.core.proto.status_message.PropertyItem;
import com.bytedance.im.core.proto.status_message.PropertyItemList;
import com.squareup.wire.Message;

import java.util.List;

public final class PropertyItemListBuilder2 extends Message.Builder<PropertyItemList, PropertyItemListBuilder2> {
    public List<PropertyItem> items = ListUtils15.newMutableList();

    @Override
    public final PropertyItemList build() {
        return new PropertyItemList(this.items, buildUnknownFields());
    }
}
