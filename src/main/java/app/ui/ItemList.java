/*
 * Wire protobuf message holding a repeated list of TransitNotice entries, sized and decoded by
 * ItemListAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class ItemList extends Message<ItemList, ItemListBuilder> {
    public static final ProtoAdapter<ItemList> ADAPTER = new ItemListAdapter();

    /**
     * Collects the notices that ItemListAdapter decodes from field 1, one add per occurrence.
     */
    public List<TransitNotice> items = EmptyListHolder.newList();

    public ItemList() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public ItemListBuilder newBuilder() {
        return null;
    }
}
