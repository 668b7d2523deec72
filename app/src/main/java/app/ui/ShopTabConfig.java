/*
 * Wire message with three int32 settings; ShopTabConfigAdapter maps top_item, ad_link and
 * star_atlas_order to fields 1, 2 and 3.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ShopTabConfig extends Message<ShopTabConfig, ShopTabConfigBuilder> {
   public static final ProtoAdapter<ShopTabConfig> ADAPTER;
   /**
    * Field order here differs from tag order; each stays null until its field is decoded.
    */
   public Integer ad_link;
   public Integer star_atlas_order;
   public Integer top_item;

   static {
      ADAPTER = new ShopTabConfigAdapter();
   }

   public ShopTabConfig() {
      super(ADAPTER, ByteString.EMPTY);
   }

   // No builder is provided for this message
   @Override
   public ShopTabConfigBuilder newBuilder() {
      return null;
   }
}
