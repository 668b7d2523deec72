package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for CustomerCount. It holds no fields, so build gives a new empty CustomerCount.
 */
public final class CustomerCountBuilder extends Message.Builder<CustomerCount, CustomerCountBuilder> {
    @Override
    public CustomerCount build() {
        return new CustomerCount();
    }
}
