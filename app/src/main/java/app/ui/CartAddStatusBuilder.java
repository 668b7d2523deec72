package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for CartAddStatus; build() makes an empty CartAddStatus.
 */
public final class CartAddStatusBuilder extends Message.Builder<CartAddStatus, CartAddStatusBuilder> {
    @Override
    public CartAddStatus build() {
        return new CartAddStatus();
    }
}
