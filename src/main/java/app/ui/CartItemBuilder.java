/*
 * Wire builder type bound to CartItem; it declares no members itself.
 */
package app.ui;

import com.squareup.wire.Message;

public final class CartItemBuilder extends Message.Builder<CartItem, CartItemBuilder> {
}
