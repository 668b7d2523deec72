/*
 * Sizes and decodes PriceInfo6 in protobuf wire format, reading tags 1–4 into its four string
 * fields. ApplePayAgreementAdapter reaches it through PriceInfo6.ADAPTER for field 8, so the size
 * computed here becomes part of that parent's length prefix.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class PriceInfoAdapter3 extends ProtoAdapter {
    public PriceInfoAdapter3() {
        super(FieldEncoding.LENGTH_DELIMITED, PriceInfo6.class);
    }

    @Override
    public final int encodedSize(Object value) {
        PriceInfo6 priceInfo = (PriceInfo6) value;

        // Example: currency "USD" with the other fields null gives 1 + 1 + 3 = 5 bytes; a null
        // field adds 0.
        return ((((ProtoAdapter.STRING.encodedSizeWithTag(1, priceInfo.country_code) + ProtoAdapter.STRING.encodedSizeWithTag(2, priceInfo.currency)) + ProtoAdapter.STRING.encodedSizeWithTag(3, priceInfo.merchant_name)) + ProtoAdapter.STRING.encodedSizeWithTag(4, priceInfo.price_val)) + priceInfo.unknownFields().size());
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        PriceInfo6 result = new PriceInfo6();

        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                // Ending with the token from beginMessage restores the reader to the enclosing
                // message's bounds, which matters because this runs nested inside
                // ApplePayAgreementAdapter.decode.
                reader.endMessage(token);
                return result;
            }
            switch (tag) {
                // A repeated tag overwrites the earlier string, so the last one read wins.
                case 1:
                    result.country_code = ProtoAdapter.STRING.decode(reader);
                    break;
                case 2:
                    result.currency = ProtoAdapter.STRING.decode(reader);
                    break;
                case 3:
                    result.merchant_name = ProtoAdapter.STRING.decode(reader);
                    break;
                case 4:
                    result.price_val = ProtoAdapter.STRING.decode(reader);
                    break;
                default:
                    // Unknown tags are read and dropped so decoding can continue with the next
                    // tag.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    fieldEncoding.rawProtoAdapter().decode(reader);
            }
        }
    }
}
