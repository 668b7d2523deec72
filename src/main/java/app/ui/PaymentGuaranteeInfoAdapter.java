/*
 * Wire codec for PaymentGuaranteeInfo2: decode loops over tags, storing the tag-1 InfoCardGroup
 * and appending each tag-2 PaymentGuaranteeBlock, and encodedSize sums both fields with their tags
 * plus the object's unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class PaymentGuaranteeInfoAdapter extends ProtoAdapter<PaymentGuaranteeInfo2> {
    public PaymentGuaranteeInfoAdapter() {
        // LENGTH_DELIMITED since the message travels as a length-prefixed nested value.
        super(FieldEncoding.LENGTH_DELIMITED, PaymentGuaranteeInfo2.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final PaymentGuaranteeInfo2 decode(ProtoReader protoReader) throws IOException {
        PaymentGuaranteeInfo2 paymentGuaranteeInfo2 = new PaymentGuaranteeInfo2();
        // Token handed back to endMessage when nextTag returns -1.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return paymentGuaranteeInfo2;
            } else if (nextTag == 1) {
                // A second tag 1 replaces the first group instead of merging with it.
                paymentGuaranteeInfo2.save_display_popup_text = InfoCardGroup.ADAPTER.decode(protoReader);
            } else if (nextTag != 2) {
                // Any other tag is skipped by decoding it with the raw adapter for its wire type
                // and dropping the result.
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                paymentGuaranteeInfo2.payment_guarantees.add(PaymentGuaranteeBlock.ADAPTER.decode(protoReader));
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(PaymentGuaranteeInfo2 paymentGuaranteeInfo2) {
        // A null group and an empty block list each add 0, so an instance with neither set and no
        // unknown fields sizes to 0.
        return InfoCardGroup.ADAPTER.encodedSizeWithTag(1, paymentGuaranteeInfo2.save_display_popup_text) + PaymentGuaranteeBlock.ADAPTER.asRepeated().encodedSizeWithTag(2, paymentGuaranteeInfo2.payment_guarantees) + paymentGuaranteeInfo2.unknownFields().size();
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, PaymentGuaranteeInfo2 paymentGuaranteeInfo2) {
    }
}
