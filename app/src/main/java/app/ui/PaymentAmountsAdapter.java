/*
 * Reads PaymentAmounts from protobuf bytes, with actual_payment_amount at tag 1 and
 * original_payment_amount at tag 2, each a nested Price3 handled by Price3.ADAPTER. encodedSize
 * reports the size of both nested messages plus any unknown fields.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class PaymentAmountsAdapter extends ProtoAdapter<PaymentAmounts> {
    public PaymentAmountsAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, PaymentAmounts.class);
    }

    // Encoding writes nothing for this message.
    public void encode(ProtoWriter writer, PaymentAmounts value) throws IOException {
    }

    public int encodedSize(PaymentAmounts value) {
        // A non-null Price3 costs its tag byte, a length varint and its own encodedSize; a null
        // one adds 0. Example: a nested price of 5 bytes at tag 1 costs 1 + 1 + 5 = 7.
        return Price3.ADAPTER.encodedSizeWithTag(1, value.actual_payment_amount) + Price3.ADAPTER.encodedSizeWithTag(2, value.original_payment_amount) + value.unknownFields().size();
    }

    public PaymentAmounts decode(ProtoReader reader) throws IOException {
        PaymentAmounts paymentAmounts = new PaymentAmounts();
        // The token must be handed back to endMessage when nextTag returns -1.
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag != -1) {
                if (tag == 1) {
                    // Price3.ADAPTER.decode bounds the nested message with its own begin and end
                    // calls, so this loop resumes at the next outer tag.
                    paymentAmounts.actual_payment_amount = Price3.ADAPTER.decode(reader);
                } else if (tag != 2) {
                    // Tags other than 1 and 2 are consumed and their values discarded.
                    reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                } else {
                    paymentAmounts.original_payment_amount = Price3.ADAPTER.decode(reader);
                }
            } else {
                reader.endMessage(token);
                return paymentAmounts;
            }
        }
    }
}
