/*
 * Wire protobuf message that holds reduction_type and sponsor as Integers and amount, promotion_id
 * and currency as Strings. Because amount is text, the message itself does no numeric conversion
 * or rounding on it.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class PromotionDiscount2 extends Message<PromotionDiscount2, PromotionDiscountBuilder> {
   public static final ProtoAdapter<PromotionDiscount2> ADAPTER;
   public String amount;
   public String currency;
   public String promotion_id;
   public Integer reduction_type;
   public Integer sponsor;

   static {
      // The constructor passes this adapter to super, so it must be assigned before the first
      // instance is created.
      ProtoAdapter adapter = new PromotionDiscountAdapter();
      ADAPTER = adapter;
   }

   public PromotionDiscount2() {
      super(ADAPTER, ByteString.EMPTY);
      this.reduction_type = null;
      this.amount = null;
      this.promotion_id = null;
      this.currency = null;
      this.sponsor = null;
   }

   @Override
   public Message.Builder newBuilder() {
      newTypedBuilder();
      return null;
   }

   public PromotionDiscountBuilder newTypedBuilder() {
      return null;
   }
}
