/*
 * Wire protobuf message for one promotion entry: a card_bin string, a promotion_unique_key, a
 * nested BankInfo and two description strings. CardBinPromoListAdapter decodes each entry of a
 * CardBinPromoList through this ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class CardBinPromo extends Message<CardBinPromo, CardBinPromoBuilder> {
   public static final ProtoAdapter<CardBinPromo> ADAPTER;
   public BankInfo bank_meta;
   public String card_bin;
   public String desc;
   public String desc_selected;
   public String promotion_unique_key;

   static {
      // The constructor hands this adapter to super, so it must be assigned before any instance is
      // created.
      ProtoAdapter adapter = new CardBinAdapter();
      ADAPTER = adapter;
   }

   public CardBinPromo() {
      super(ADAPTER, ByteString.EMPTY);
      this.card_bin = null;
      this.promotion_unique_key = null;
      this.bank_meta = null;
      this.desc = null;
      this.desc_selected = null;
   }

   @Override
   public Message.Builder newBuilder() {
      newTypedBuilder();
      return null;
   }

   public CardBinPromoBuilder newTypedBuilder() {
      return null;
   }
}
