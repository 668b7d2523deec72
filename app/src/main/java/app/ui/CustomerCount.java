/*
 * Wire protobuf message with an Integer customer_count and a String fmt_customer_count, decoded by
 * CustomerCountAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class CustomerCount extends Message<CustomerCount, CustomerCountBuilder> {
    public static final ProtoAdapter<CustomerCount> ADAPTER = new CustomerCountAdapter();
    public Integer customer_count;
    public String fmt_customer_count;

    @Override
    public Message.Builder newBuilder() {
        newBuilderTyped();
        return null;
    }

    public CustomerCount() {
        // Starts with no unknown fields and with the shared ADAPTER that Message keeps.
        super(ADAPTER, ByteString.EMPTY);
    }

    public CustomerCountBuilder newBuilderTyped() {
        return null;
    }
}
