/*
 * Wire builder for ProductInfo2 messages; it adds no members of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ProductInfo2Builder extends Message.Builder<ProductInfo2, ProductInfo2Builder> {
}
