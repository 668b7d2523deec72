/*
 * build() returns a new OrderSummaryStyleHolder with order_summary_style null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class OrderSummaryStyleHolderBuilder extends Message.Builder<OrderSummaryStyleHolder, OrderSummaryStyleHolderBuilder> {
  @Override
  public OrderSummaryStyleHolder build() {
    return new OrderSummaryStyleHolder();
  }
}
