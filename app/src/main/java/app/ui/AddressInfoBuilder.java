package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for AddressInfo2; build() makes an empty AddressInfo2.
 */
public final class AddressInfoBuilder extends Message.Builder<AddressInfo2, AddressInfoBuilder> {
    @Override
    public AddressInfo2 build() {
        return new AddressInfo2();
    }
}
