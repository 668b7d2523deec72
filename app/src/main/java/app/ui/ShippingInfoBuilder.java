/*
 * Builder whose build() returns a fresh ShippingInfo with every field left null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ShippingInfoBuilder extends Message.Builder<ShippingInfo, ShippingInfoBuilder> {
    @Override // com.squareup.wire.Message.Builder
    public ShippingInfo build() {
        return new ShippingInfo();
    }
}
