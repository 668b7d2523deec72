/*
 * Decodes CustomerCount from protobuf bytes with Wire, reading field 1 as the int32 customer_count
 * and field 2 as the string fmt_customer_count. It computes the encoded size from the same two
 * tags plus any unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class CustomerCountAdapter extends ProtoAdapter {
    public CustomerCountAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, CustomerCount.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        CustomerCount customerCount = new CustomerCount();
        // The token from beginMessage must be passed back to endMessage when nextTag returns -1.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return customerCount;
            } else if (nextTag != 1) {
                if (nextTag != 2) {
                    // Other tags are skipped by decoding them with the adapter for their wire
                    // encoding and ignoring the result.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                } else {
                    customerCount.fmt_customer_count = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                customerCount.customer_count = ProtoAdapter.INT32.decode(protoReader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    }

    @Override
    public final int encodedSize(Object obj) {
        CustomerCount customerCount = (CustomerCount) obj;
        // Example: customer_count 300 and fmt_customer_count "300" give (1 key + 2 varint bytes) +
        // (1 + 1 + 3) = 8 bytes.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, customerCount.customer_count) + ProtoAdapter.STRING.encodedSizeWithTag(2, customerCount.fmt_customer_count) + customerCount.unknownFields().size();
    }
}
