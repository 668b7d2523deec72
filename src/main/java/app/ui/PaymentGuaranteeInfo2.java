/*
 * Protobuf message with a nested InfoCardGroup on tag 1 and a repeated PaymentGuaranteeBlock list
 * on tag 2, as PaymentGuaranteeInfoAdapter in ADAPTER decodes them.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class PaymentGuaranteeInfo2 extends Message<PaymentGuaranteeInfo2, PaymentGuaranteeInfoBuilder> {
    public static final ProtoAdapter<PaymentGuaranteeInfo2> ADAPTER = new PaymentGuaranteeInfoAdapter();
    /**
     * Decoding appends to this list, so it is initialised here rather than left null.
     */
    public List<PaymentGuaranteeBlock> payment_guarantees = MutableLists.emptyList();
    public InfoCardGroup save_display_popup_text;

    @Override // com.squareup.wire.Message
    public PaymentGuaranteeInfoBuilder newBuilder() {
        return null;
    }

    public PaymentGuaranteeInfo2() {
        super(ADAPTER, ByteString.EMPTY);
    }

}
