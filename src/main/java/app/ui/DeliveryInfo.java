/*
 * Wire protobuf message that holds an Integer delivery_option and three String ids: main_order_id,
 * warehouse_id and logistics_service_id. Every field starts null, and encoding goes through the
 * shared ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class DeliveryInfo extends Message<DeliveryInfo, DeliveryInfoBuilder> {
   public static final ProtoAdapter<DeliveryInfo> ADAPTER;
   public Integer delivery_option;
   public String logistics_service_id;
   public String main_order_id;
   public String warehouse_id;

   static {
      // The constructor passes ADAPTER to super, so this block must assign it before any instance
      // is built.
      ProtoAdapter adapter = new LogisticsAdapter();
      ADAPTER = adapter;
   }

   public DeliveryInfo() {
      super(ADAPTER, ByteString.EMPTY);
      this.delivery_option = null;
      this.main_order_id = null;
      this.warehouse_id = null;
      this.logistics_service_id = null;
   }

   @Override
   public Message.Builder newBuilder() {
      newTypedBuilder();
      return null;
   }

   public DeliveryInfoBuilder newTypedBuilder() {
      return null;
   }
}
