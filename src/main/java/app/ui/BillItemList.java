/*
 * Protobuf message wrapping one repeated field of BillItem2 entries, converted to and from bytes
 * by ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class BillItemList extends Message<BillItemList, BillItemListBuilder> {
    public static final ProtoAdapter<BillItemList> ADAPTER = new BillItemListAdapter();
    /**
     * Given a starting list from MutableLists.emptyList() instead of being left null like a scalar
     * field.
     */
    public List<BillItem2> bill_items = MutableLists.emptyList();

    @Override // com.squareup.wire.Message
    public BillItemListBuilder newBuilder() {
        return null;
    }

    public BillItemList() {
        super(ADAPTER, ByteString.EMPTY);
    }

}
