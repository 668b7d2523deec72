/*
 * Sizes and decodes ApplePayAgreement in protobuf wire format, mapping field tags 1–8 onto its
 * members and handing tag 8 to PriceInfo6.ADAPTER as a nested message. decode builds a fresh
 * instance and fills it field by field until the reader reports the end of the message.
 * encodedSize adds the tagged size of each member plus any unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ApplePayAgreementAdapter extends ProtoAdapter {
    public ApplePayAgreementAdapter() {
        // LENGTH_DELIMITED lets this message be embedded in another as a length-prefixed field,
        // the same way field 8 embeds PriceInfo6.
        super(FieldEncoding.LENGTH_DELIMITED, ApplePayAgreement.class);
    }

    @Override
    public final int encodedSize(Object value) {
        ApplePayAgreement applePayAgreement = (ApplePayAgreement) value;

        // Null members add 0, since Wire's encodedSizeWithTag skips absent values. Each tag is
        // below 16, so its key takes one byte: management_url "abc" adds 1 + 1 + 3 = 5,
        // deferred_date 300 adds 1 + 2 = 3, and field 8 adds 1 + a length varint + PriceInfo6's
        // own encodedSize.
        return ((((((((ProtoAdapter.STRING.encodedSizeWithTag(1, applePayAgreement.management_url) + ProtoAdapter.STRING.encodedSizeWithTag(2, applePayAgreement.token_notification_url)) + ProtoAdapter.STRING.encodedSizeWithTag(3, applePayAgreement.payment_description)) + ProtoAdapter.STRING.encodedSizeWithTag(4, applePayAgreement.billing_agreement)) + ProtoAdapter.STRING.encodedSizeWithTag(5, applePayAgreement.amount)) + ProtoAdapter.INT64.encodedSizeWithTag(6, applePayAgreement.deferred_date)) + ProtoAdapter.STRING.encodedSizeWithTag(7, applePayAgreement.deferred_description)) + PriceInfo6.ADAPTER.encodedSizeWithTag(8, applePayAgreement.apple_pay_params)) + applePayAgreement.unknownFields().size());
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        ApplePayAgreement result = new ApplePayAgreement();

        // The token from beginMessage must be handed back to endMessage once nextTag returns -1,
        // which marks the end of this message's bytes.
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                reader.endMessage(token);
                return result;
            }
            switch (tag) {
                // A tag seen more than once overwrites the earlier value, so the last occurrence
                // wins; for tag 8 this replaces the nested message rather than merging it.
                case 1:
                    result.management_url = ProtoAdapter.STRING.decode(reader);
                    break;
                case 2:
                    result.token_notification_url = ProtoAdapter.STRING.decode(reader);
                    break;
                case 3:
                    result.payment_description = ProtoAdapter.STRING.decode(reader);
                    break;
                case 4:
                    result.billing_agreement = ProtoAdapter.STRING.decode(reader);
                    break;
                case 5:
                    result.amount = ProtoAdapter.STRING.decode(reader);
                    break;
                case 6:
                    result.deferred_date = ProtoAdapter.INT64.decode(reader);
                    break;
                case 7:
                    result.deferred_description = ProtoAdapter.STRING.decode(reader);
                    break;
                case 8:
                    result.apple_pay_params = PriceInfo6.ADAPTER.decode(reader);
                    break;
                default:
                    // Unrecognised tags are read with the raw adapter for their wire type only to
                    // move the reader past them; the value is dropped and not kept in
                    // unknownFields.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    fieldEncoding.rawProtoAdapter().decode(reader);
            }
        }
    }
}
