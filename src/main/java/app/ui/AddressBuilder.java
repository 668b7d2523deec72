package app.ui;

import com.squareup.wire.Message;

/**
 * Declares no members; AddressMessage.createBuilder never creates one.
 */
public final class AddressBuilder extends Message.Builder<AddressMessage, AddressBuilder> {

}
