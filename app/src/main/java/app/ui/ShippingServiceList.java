/*
 * Wire protobuf message with an optional header string and a repeated list of TagItem entries,
 * decoded and sized by its static ShippingServiceListAdapter.
 */
package app.ui;

import com.squareup.wire.internal.Internal;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class ShippingServiceList extends Message<ShippingServiceList, ShippingServiceListBuilder> {
    public static final ProtoAdapter<ShippingServiceList> ADAPTER = new ShippingServiceListAdapter();
    public String header;
    /**
     * The list starts out mutable, so the adapter's decode can append each repeated tag-2 entry
     * without first creating the list.
     */
    public List<TagItem> shipping_service_tags = Internal.newMutableList();

    @Override
    public ShippingServiceListBuilder newBuilder() {
        newBuilderTyped();
        return null;
    }

    public ShippingServiceListBuilder newBuilderTyped() {
        return null;
    }

    public ShippingServiceList() {
        super(ADAPTER, ByteString.EMPTY);
    }
}
