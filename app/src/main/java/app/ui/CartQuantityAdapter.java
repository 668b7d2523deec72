/*
 * Protobuf codec for CartQuantity. decode reads tagged fields into a fresh message until the
 * reader reports the end. encodedSize sums the tagged sizes of both fields plus the message's
 * unknown bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class CartQuantityAdapter extends ProtoAdapter<CartQuantity> {
   public CartQuantityAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, CartQuantity.class);
   }

   public final CartQuantity decode(ProtoReader reader) throws IOException {
      CartQuantity message = new CartQuantity();
      long token = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         // nextTag returns -1 once this message's bytes are used up, and endMessage must get the
         // token from beginMessage to close that nesting level.
         if(tag == -1) {
            reader.endMessage(token);
            return message;
         }

         if(tag != 1) {
            if(tag != 2) {
               // Unknown fields are read and dropped.
               FieldEncoding encoding = reader.peekFieldEncoding();
               ProtoAdapter<?> rawAdapter = encoding.rawProtoAdapter();
               rawAdapter.decode(reader);
            } else {
               message.quantity_minus_support_edit = BOOL.decode(reader);
            }
         } else {
            message.default_add_cart_quantity = INT32.decode(reader);
         }
      }
   }

   public final void encode(ProtoWriter writer, CartQuantity value) {
   }

   public final int encodedSize(CartQuantity value) {
      // A null field adds 0; for example quantity 3 and true give 2 + 2 = 4 bytes, one tag byte
      // and one value byte each.
      return INT32.encodedSizeWithTag(1, value.default_add_cart_quantity) + BOOL.encodedSizeWithTag(2, value.quantity_minus_support_edit) + value.unknownFields().size();
   }
}
