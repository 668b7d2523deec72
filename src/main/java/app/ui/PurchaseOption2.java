/*
 * Purchase offer with counts, prices, discount details and flags, serialized by
 * PurchaseOptionAdapter2; two fields reuse Price4 for the full and discounted amounts.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class PurchaseOption2 extends Message<PurchaseOption2, PurchaseOptionBuilder> {
   public static final ProtoAdapter<PurchaseOption2> ADAPTER = new PurchaseOptionAdapter2();
   /**
    * Boxed types let an unset field stay null, which the adapter then omits.
    */
   public Long discount_id;
   public Integer discount_percentage;
   public String discount_string;
   public Price4 discounted_price;
   public Boolean is_best;
   public Boolean is_hot;
   public Long num_videos;
   public Price4 price;
   public Integer purchase_category;
   public String title;

   public PurchaseOption2() {
      super(ADAPTER, ByteString.EMPTY);
   }

   public PurchaseOptionBuilder newBuilder() {
      return null;
   }
}
