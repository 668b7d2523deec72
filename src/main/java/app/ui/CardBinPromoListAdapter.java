/*
 * Wire ProtoAdapter that computes the encoded size of a CardBinPromoList and decodes one from a
 * ProtoReader. Field 1 carries each CardBinPromo, and the adapter hands it to
 * CardBinPromo.ADAPTER.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class CardBinPromoListAdapter extends ProtoAdapter<CardBinPromoList> {
   public CardBinPromoListAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, CardBinPromoList.class);
   }

   public int encodedSize(CardBinPromoList value) {
      // asRepeated counts one tag-1 record per element, so the size is the sum over elements of
      // the tag byte, the length prefix and the promo's own size. An empty list contributes 0.
      int promosSize = CardBinPromo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.card_bin_promos);
      return promosSize + value.unknownFields().size();
   }

   public void encode(ProtoWriter writer, CardBinPromoList value) throws IOException {
      // Writes nothing.
   }

   public CardBinPromoList decode(ProtoReader reader) throws IOException {
      CardBinPromoList message = new CardBinPromoList();
      long token = reader.beginMessage();

      while(true) {
         // nextTag returns -1 once this message's bytes are used up. endMessage then closes the
         // scope with the token from beginMessage. Each field 1 occurrence appends, so the promos
         // keep their wire order.
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(token);
            return message;
         }

         if (tag != 1) {
            // Unknown fields are read and dropped.
            FieldEncoding encoding = reader.peekFieldEncoding();
            encoding.rawProtoAdapter().decode(reader);
         } else {
            message.card_bin_promos.add(CardBinPromo.ADAPTER.decode(reader));
         }
      }
   }
}
