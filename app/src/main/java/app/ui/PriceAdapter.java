/*
 * Protobuf adapter for Price3 with string fields at tags 1 currency, 2 amount, 3 price_str and 4
 * expiry_time. This tag order differs from the order in which Price3 declares its fields. decode
 * maps each tag to its field, and encodedSize sums the same four tags plus unknown fields.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class PriceAdapter extends ProtoAdapter<Price3> {
    public PriceAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, Price3.class);
    }

    // Encoding writes nothing for this message.
    public void encode(ProtoWriter writer, Price3 value) throws IOException {
    }

    public int encodedSize(Price3 value) {
        // Example: currency "USD" with the other fields null gives 1 tag byte + 1 length byte + 3
        // bytes = 5. Each null string adds 0.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.currency) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.amount) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.price_str) + ProtoAdapter.STRING.encodedSizeWithTag(4, value.expiry_time) + value.unknownFields().size();
    }

    public Price3 decode(ProtoReader reader) throws IOException {
        Price3 price3 = new Price3();
        // The token ties this message's end check to endMessage, which runs when nextTag returns
        // -1.
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag != -1) {
                if (tag == 1) {
                    price3.currency = ProtoAdapter.STRING.decode(reader);
                } else if (tag == 2) {
                    price3.amount = ProtoAdapter.STRING.decode(reader);
                } else if (tag == 3) {
                    price3.price_str = ProtoAdapter.STRING.decode(reader);
                } else if (tag != 4) {
                    // Any tag outside 1 to 4 is read with the adapter for its wire encoding and
                    // dropped, so the reader stays aligned on the next tag.
                    reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                } else {
                    // Each read overwrites the field, so the last occurrence of a tag wins.
                    price3.expiry_time = ProtoAdapter.STRING.decode(reader);
                }
            } else {
                reader.endMessage(token);
                return price3;
            }
        }
    }
}
