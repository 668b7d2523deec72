package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for AddressMessage; build() makes an empty AddressMessage.
 */
public final class AddressBuilder extends Message.Builder<AddressMessage, AddressBuilder> {
    @Override
    public AddressMessage build() {
        return new AddressMessage();
    }
}
