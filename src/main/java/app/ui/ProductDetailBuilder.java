package app.ui;

import com.squareup.wire.Message;

/**
 * Wire builder type bound to ProductDetail; it declares no members itself.
 */
public final class ProductDetailBuilder extends Message.Builder<ProductDetail, ProductDetailBuilder> {
}
