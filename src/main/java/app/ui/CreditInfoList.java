/*
 * Protobuf message wrapping a single repeated list of PaymentMethodsInfo entries, serialised
 * through ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class CreditInfoList extends Message<CreditInfoList, CreditInfoListBuilder> {
    public static final ProtoAdapter<CreditInfoList> ADAPTER = new CreditInfoListAdapter();
    /**
     * Starts from MutableLists.emptyList() instead of null, unlike the scalar fields of sibling
     * messages.
     */
    public List<PaymentMethodsInfo> credit_info_list = MutableLists.emptyList();

    @Override // com.squareup.wire.Message
    public CreditInfoListBuilder newBuilder() {
        return null;
    }

    public CreditInfoList() {
        super(ADAPTER, ByteString.EMPTY);
    }

}
