/*
 * Wire message holding one repeated field, a list of MetaComponent entries. The list starts empty,
 * and MetaComponentListAdapter fills it during decode.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class MetaComponentList extends Message<MetaComponentList, MetaComponentListBuilder> {
    public static final ProtoAdapter<MetaComponentList> ADAPTER = new MetaComponentListAdapter();
    /**
     * Starts as an empty list, not null, because decode appends to it directly without creating
     * it.
     */
    public List<MetaComponent> meta_components = ListUtils15.newList();

    public MetaComponentList() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public MetaComponentListBuilder newBuilder() {
        return null;
    }
}
