package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for AddressMessage. It holds no fields, so build gives a new empty AddressMessage.
 */
public final class AddressBuilder extends Message.Builder<AddressMessage, AddressBuilder> {
    @Override
    public AddressMessage build() {
        return new AddressMessage();
    }
}
