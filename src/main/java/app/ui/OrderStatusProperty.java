/*
 * Singleton property reference that reads orderStatus from a QrCodeState receiver; the receiver is
 * cast, so any other type fails.
 */
package app.ui;

public final class OrderStatusProperty extends PropertyReference {
   public static final OrderStatusProperty INSTANCE = new OrderStatusProperty();

   @Override
   public final Object get(Object receiver) {
      return ((QrCodeState)receiver).orderStatus;
   }

   public OrderStatusProperty() {
      super(QrCodeState.class, "orderStatus", "getOrderStatus()Lcom/bytedance/pipo/ttpay/recharge/qrcode/OrderStatus;", 0);
   }
}
