/*
 * Holds quick-shop URL and name strings, a boolean flag and a nested TextConfig2 as one
 * protocol-buffer message, with fields numbered 1 to 4 in declaration order.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class QuickShopInfo2 extends Message<QuickShopInfo2, QuickShopInfoBuilder> {
   public static final ProtoAdapter<QuickShopInfo2> ADAPTER = new QuickShopInfoAdapter();

   public String quick_shop_url;

   public String quick_shop_name;

   public Boolean with_text_entry;

   public TextConfig2 second_floor_info;

   public final Builder newBuilder() {
      return this.builder();
   }

   public QuickShopInfo2() {
      super(ADAPTER, ByteString.EMPTY);
   }

   public QuickShopInfoBuilder builder() {
      return null;
   }
}
