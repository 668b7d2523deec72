package app.ui;

import com.squareup.wire.Message;

/**
 * Wire builder type bound to ProductHighlight2; it declares no members itself.
 */
public final class ProductHighlight2Builder extends Message.Builder<ProductHighlight2, ProductHighlight2Builder> {
}
