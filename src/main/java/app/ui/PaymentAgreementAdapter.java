/*
 * Decodes RecurringPaymentInfo2 from protobuf wire bytes with Wire and computes its encoded size.
 * Two map fields, keyed by INT32 with STRING values, use map adapters built once in the
 * constructor and shared by decode and encodedSize. The other six fields are plain scalars. decode
 * merges every map entry it reads into the object's maps, so those maps must already exist on a
 * new RecurringPaymentInfo2.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.util.Map;

public final class PaymentAgreementAdapter extends ProtoAdapter<RecurringPaymentInfo2> {
    /**
     * Built once per adapter instance and reused for every decode and size call, rather than
     * created per message.
     */
    public final ProtoAdapter<Map<Integer, String>> billingAgreementAdapter;
    public final ProtoAdapter<Map<Integer, String>> recurringBillingLabelAdapter;

    public PaymentAgreementAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, RecurringPaymentInfo2.class);
        ProtoAdapter<Integer> protoAdapter = ProtoAdapter.INT32;
        // Both map fields use identical key and value adapters, but each field keeps its own
        // instance.
        this.billingAgreementAdapter = ProtoAdapter.newMapAdapter(protoAdapter, ProtoAdapter.STRING);
        this.recurringBillingLabelAdapter = ProtoAdapter.newMapAdapter(protoAdapter, ProtoAdapter.STRING);
    }

    @Override
    public RecurringPaymentInfo2 decode(ProtoReader reader) {
        RecurringPaymentInfo2 payment = new RecurringPaymentInfo2();
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                // Leaving the loop here leads to endMessage below, so this exit has the same
                // effect as returning inside the loop.
                break;
            }
            switch (nextTag) {
                case 1:
                    // Each tag-1 record is one map entry, decoded as a one-entry map and merged
                    // with putAll; entries (1,"a") then (1,"b") leave {1:"b"}.
                    payment.billing_agreement.putAll(this.billingAgreementAdapter.decode(reader));
                    break;
                case 2:
                    payment.recurring_billing_label.putAll(this.recurringBillingLabelAdapter.decode(reader));
                    break;
                case 3:
                    payment.payment_description = ProtoAdapter.STRING.decode(reader);
                    break;
                case 4:
                    payment.token_notification_url = ProtoAdapter.STRING.decode(reader);
                    break;
                case 5:
                    payment.management_url = ProtoAdapter.STRING.decode(reader);
                    break;
                case 6:
                    payment.fallback_display_price = ProtoAdapter.STRING.decode(reader);
                    break;
                case 7:
                    // BOOL arrives as a varint, 0 for false and 1 for true.
                    payment.fallback_display_price_switch = ProtoAdapter.BOOL.decode(reader);
                    break;
                case 8:
                    payment.agreement_type = ProtoAdapter.INT32.decode(reader);
                    break;
                default:
                    // Unknown tags are read with their wire type's adapter and discarded so the
                    // next tag lines up.
                    reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                    break;
            }
        }
        // Must use the token from beginMessage so the reader's position returns to the enclosing
        // message.
        reader.endMessage(beginMessage);
        return payment;
    }

    @Override
    public void encode(ProtoWriter writer, RecurringPaymentInfo2 recurringPaymentInfo) {
    }

    public int encodedSize(RecurringPaymentInfo2 recurringPaymentInfo) {
        // Each map entry is sized as a small nested message; for billing_agreement {1:"a"} the
        // entry body is 2 bytes of key plus 3 of value, and with the outer tag and length that
        // makes 7 bytes.
        return this.billingAgreementAdapter.encodedSizeWithTag(1, recurringPaymentInfo.billing_agreement) + this.recurringBillingLabelAdapter.encodedSizeWithTag(2, recurringPaymentInfo.recurring_billing_label) + ProtoAdapter.STRING.encodedSizeWithTag(3, recurringPaymentInfo.payment_description) + ProtoAdapter.STRING.encodedSizeWithTag(4, recurringPaymentInfo.token_notification_url) + ProtoAdapter.STRING.encodedSizeWithTag(5, recurringPaymentInfo.management_url) + ProtoAdapter.STRING.encodedSizeWithTag(6, recurringPaymentInfo.fallback_display_price) + ProtoAdapter.BOOL.encodedSizeWithTag(7, recurringPaymentInfo.fallback_display_price_switch) + ProtoAdapter.INT32.encodedSizeWithTag(8, recurringPaymentInfo.agreement_type) + recurringPaymentInfo.unknownFields().size();
    }
}
