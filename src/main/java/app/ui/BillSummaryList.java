/*
 * Protobuf message whose only field is a repeated list of BillSummaryItem values, with ADAPTER as
 * its codec.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class BillSummaryList extends Message<BillSummaryList, BillSummaryListBuilder> {
    public static final ProtoAdapter<BillSummaryList> ADAPTER = new BillSummaryListAdapter();
    /**
     * Initialised from MutableLists.emptyList() rather than left null, so readers of a new message
     * get a list object.
     */
    public List<BillSummaryItem> payment_bill_summary = MutableLists.emptyList();

    @Override // com.squareup.wire.Message
    public BillSummaryListBuilder newBuilder() {
        return null;
    }

    public BillSummaryList() {
        super(ADAPTER, ByteString.EMPTY);
    }

}
