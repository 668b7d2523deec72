/*
 * Holds a Wire protobuf message naming one payment method by id together with a list of card rules
 * for its sub-payments. PaymentMethodAdapter, shared as ADAPTER, reads and writes it.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class PaymentMethod3 extends Message<PaymentMethod3, PaymentMethodBuilder2> {
    public static final ProtoAdapter<PaymentMethod3> ADAPTER = new PaymentMethodAdapter();
    public String payment_method_id;
    public List<BankCardRule2> sub_payment_card_rules = ListUtils15.emptyList();

    @Override // com.squareup.wire.Message
    public Message.Builder<PaymentMethod3, PaymentMethodBuilder2> newBuilder() {
        createBuilder();
        return null;
    }

    public PaymentMethod3() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public PaymentMethodBuilder2 createBuilder() {
        return null;
    }
}
