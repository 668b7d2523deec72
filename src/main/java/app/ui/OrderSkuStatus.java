/*
 * Wire protobuf message wrapping a CartItem as the order sku together with a Boolean reachable
 * flag, encoded through the static OrderSkuStatusAdapter instance.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class OrderSkuStatus extends Message<OrderSkuStatus, OrderSkuStatusBuilder> {
  public static final ProtoAdapter<OrderSkuStatus> ADAPTER = new OrderSkuStatusAdapter();

  public CartItem order_sku;

  public Boolean reachable;

  public OrderSkuStatus() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public OrderSkuStatusBuilder newBuilder() {
    return null;
  }
}
