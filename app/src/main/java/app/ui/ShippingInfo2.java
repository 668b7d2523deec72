/*
 * A Wire protobuf message with fifteen nullable shipping fields, all strings except the integer
 * ships_out_days; they are public and mutable, and the shared ADAPTER's decode sets them directly.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ShippingInfo2 extends Message<ShippingInfo2, ShippingInfoBuilder2> {
  public static final ProtoAdapter<ShippingInfo2> ADAPTER = new ShippingInfoAdapter2();

  public String ignore_threshold_shipping_price;

  public String shipping_subsidy_amount;

  public String discount_threshold;

  public String shipping_subsidy_rate;

  public String edt_range_date;

  public String edt_expected_date;

  public String edt_range_days;

  public String edt_max_date;

  public String edt_min_date;

  public String edt_business_days;

  public String edt_date;

  public String shipping_currency;

  public String shipping_price_val;

  public String shipping_price_discounted;

  public Integer ships_out_days;

  public ShippingInfo2() {
    // No unknown-field bytes are kept, so unknownFields() stays empty for every instance made
    // here.
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public ShippingInfoBuilder2 newBuilder() {
    return null;
  }
}
