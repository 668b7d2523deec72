/*
 * Wire message with six optional string fields, an optional Long and a nested PriceInfo6. Each
 * field stays null when decode does not set it, and the shared ADAPTER sizes and reads it.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ApplePayAgreement extends Message<ApplePayAgreement, ApplePayAgreementBuilder> {
    public static final ProtoAdapter<ApplePayAgreement> ADAPTER = new ApplePayAgreementAdapter();
    public String amount;
    public PriceInfo6 apple_pay_params;
    public String billing_agreement;
    public Long deferred_date;
    public String deferred_description;
    public String management_url;
    public String payment_description;
    public String token_notification_url;

    @Override
    public Message.Builder newBuilder() {
        createBuilder();
        return null;
    }

    public ApplePayAgreement() {
        // Starts with empty unknown fields, so unknownFields().size() adds 0 to encodedSize for
        // instances built here or by decode.
        super(ADAPTER, ByteString.EMPTY);
    }

    public final ApplePayAgreementBuilder createBuilder() {
        return null;
    }
}
