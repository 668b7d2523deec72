/*
 * Wire builder for ProductExtraInfo messages; it declares no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ProductExtraInfoBuilder extends Message.Builder<ProductExtraInfo, ProductExtraInfoBuilder> {
}
