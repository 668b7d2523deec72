package app.ui;

import com.squareup.wire.Message;

public final class CartItemBuilder2 extends Message.Builder<CartItem2, CartItemBuilder2> {
  // The adapter fills the message directly; this builder holds no fields.
  @Override
  public CartItem2 build() {
    // Returns an empty message. Nothing set on this builder carries over.
    return new CartItem2();
  }
}
