/*
 * Protobuf message holding one optional int32, order_summary_style, at tag 1, sized and decoded by
 * OrderSummaryStyleHolderAdapter through the static ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class OrderSummaryStyleHolder extends Message<OrderSummaryStyleHolder, OrderSummaryStyleHolderBuilder> {
  /**
   * Boxed so that null can mean the field was absent on the wire, unlike a primitive that would
   * read as 0.
   */
  public Integer order_summary_style;

  public static final ProtoAdapter<OrderSummaryStyleHolder> ADAPTER = new OrderSummaryStyleHolderAdapter();

  public OrderSummaryStyleHolder() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public OrderSummaryStyleHolderBuilder newBuilder() {
    return null;
  }
}
