/*
 * Wire builder for ProductProp messages; it adds no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ProductPropBuilder extends Message.Builder<ProductProp, ProductPropBuilder> {
}
