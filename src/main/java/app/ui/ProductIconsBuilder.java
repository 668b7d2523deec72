/*
 * Wire builder type paired with ProductIcons, with no members of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ProductIconsBuilder extends Message.Builder<ProductIcons, ProductIconsBuilder> {
}
