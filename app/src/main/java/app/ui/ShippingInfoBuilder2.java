package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type of ShippingInfo2; it declares no fields, so build() makes an empty ShippingInfo2.
 */
public final class ShippingInfoBuilder2 extends Message.Builder<ShippingInfo2, ShippingInfoBuilder2> {
  public ShippingInfoBuilder2() {
  }

  @Override
  public ShippingInfo2 build() {
    return new ShippingInfo2();
  }
}
