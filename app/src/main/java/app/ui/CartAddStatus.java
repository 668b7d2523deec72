/*
 * A Wire message with a nullable Boolean and a nullable Integer, filled in field by field by
 * CartAddStatusAdapter, which is the shared ADAPTER, from tags 1 and 2.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class CartAddStatus extends Message<CartAddStatus, CartAddStatusBuilder> {
    public static final ProtoAdapter<CartAddStatus> ADAPTER = new CartAddStatusAdapter();
    public Boolean can_add_to_cart;
    public Integer quantity_to_add;

    public CartAddStatus() {
        // Unknown fields start empty, and both public fields stay null until the adapter sets
        // them.
        super(ADAPTER, ByteString.EMPTY);
    }

    public CartAddStatusBuilder newTypedBuilder() {
        return null;
    }

    @Override
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }
}
