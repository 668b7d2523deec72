/*
 * Wire protobuf message that wraps a repeated list of CardBinPromo. CardBinPromoListAdapter
 * appends to the list as each field 1 entry arrives.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class CardBinPromoList extends Message<CardBinPromoList, CardBinPromoListBuilder> {
   public static final ProtoAdapter<CardBinPromoList> ADAPTER;
   public List<CardBinPromo> card_bin_promos;

   static {
      ProtoAdapter adapter = new CardBinPromoListAdapter();
      ADAPTER = adapter;
   }

   public CardBinPromoList() {
      super(ADAPTER, ByteString.EMPTY);
      // Decode calls add on this list and never replaces it, so the list must accept additions
      // from the start.
      this.card_bin_promos = ListUtils15.newMutableList();
   }

   @Override
   public Message.Builder newBuilder() {
      newTypedBuilder();
      return null;
   }

   public CardBinPromoListBuilder newTypedBuilder() {
      return null;
   }
}
