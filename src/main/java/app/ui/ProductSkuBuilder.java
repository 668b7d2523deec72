/*
 * Wire builder for ProductSku messages; its body declares no members at all.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ProductSkuBuilder extends Message.Builder<ProductSku, ProductSkuBuilder> {
}
