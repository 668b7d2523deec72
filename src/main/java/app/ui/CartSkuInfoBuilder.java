/*
 * Builder type named in CartSkuInfo's generic signature; it declares no members.
 */
package app.ui;

import com.squareup.wire.Message;

public final class CartSkuInfoBuilder extends Message.Builder<CartSkuInfo, CartSkuInfoBuilder> {
}
