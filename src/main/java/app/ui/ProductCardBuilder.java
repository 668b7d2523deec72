/*
 * Builder type bound to ProductCard2; it declares no members of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ProductCardBuilder extends Message.Builder<ProductCard2, ProductCardBuilder> {
}
