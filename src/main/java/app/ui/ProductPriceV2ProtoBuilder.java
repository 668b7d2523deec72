/*
 * Wire builder for ProductPriceV2Proto messages; it declares no members of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ProductPriceV2ProtoBuilder extends Message.Builder<ProductPriceV2Proto, ProductPriceV2ProtoBuilder> {
}
