/*
 * Builder type that ShippingServiceList names as its Wire Message.Builder type parameter.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ShippingServiceListBuilder extends Message.Builder<ShippingServiceList, ShippingServiceListBuilder> {
    @Override
    public ShippingServiceList build() {
        return null;
    }
}
