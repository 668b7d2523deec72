/*
 * Serializes CardConfig5. Tag 1 is an int32 style, tags 2 and 3 carry Collection2 entries into two
 * separate lists, and tag 4 carries Scene4 entries. Nested values are decoded by each type's own
 * ADAPTER, so reading recurses into those adapters within this message's bounds.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class CardConfigAdapter extends ProtoAdapter<CardConfig5> {
   public CardConfigAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, CardConfig5.class);
   }

   public CardConfig5 decode(ProtoReader reader) throws IOException {
      CardConfig5 value = new CardConfig5();
      long token = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(token);
            return value;
         }

         switch(tag) {
         case 1:
            value.card_style = ProtoAdapter.INT32.decode(reader);
            break;
         case 2:
            // Each occurrence of a repeated tag appends one element, so input order becomes list
            // order. Tags 2 and 3 share a message type but fill different lists.
            value.history_list.add(Collection2.ADAPTER.decode(reader));
            break;
         case 3:
            value.trending_list.add(Collection2.ADAPTER.decode(reader));
            break;
         case 4:
            value.scene_list.add(Scene4.ADAPTER.decode(reader));
            break;
         default:
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Unknown tags are consumed and discarded so decoding can continue.
            fieldEncoding.rawProtoAdapter().decode(reader);
         }
      }
   }

   public void encode(ProtoWriter writer, CardConfig5 value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.card_style);
      // The repeated adapter writes one tagged record per element and nothing for an empty list.
      Collection2.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.history_list);
      Collection2.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.trending_list);
      Scene4.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.scene_list);
      writer.writeBytes(value.unknownFields());
   }

   public int encodedSize(CardConfig5 value) {
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.card_style)
         + Collection2.ADAPTER.asRepeated().encodedSizeWithTag(2, value.history_list)
         + Collection2.ADAPTER.asRepeated().encodedSizeWithTag(3, value.trending_list)
         + Scene4.ADAPTER.asRepeated().encodedSizeWithTag(4, value.scene_list)
         + value.unknownFields().size();
   }
}
