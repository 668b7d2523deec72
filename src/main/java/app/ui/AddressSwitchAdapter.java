/*
 * Protobuf codec for AddressSwitchText. decode fills text from a nested RichText message at tag 1
 * and address_switch_type from an int32 at tag 2. encodedSize adds both tagged sizes to the
 * unknown bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class AddressSwitchAdapter extends ProtoAdapter<AddressSwitchText> {
   public AddressSwitchAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, AddressSwitchText.class);
   }

   public final AddressSwitchText decode(ProtoReader reader) throws IOException {
      AddressSwitchText message = new AddressSwitchText();
      long token = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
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
               message.address_switch_type = INT32.decode(reader);
            }
         } else {
            // RichText.ADAPTER reads the whole length-delimited nested message, so a second tag 1
            // replaces the earlier text rather than merging with it.
            message.text = RichText.ADAPTER.decode(reader);
         }
      }
   }

   public final void encode(ProtoWriter writer, AddressSwitchText value) {
   }

   public final int encodedSize(AddressSwitchText value) {
      // A nested RichText costs a tag, a length prefix and its body; a null text or type adds 0.
      return RichText.ADAPTER.encodedSizeWithTag(1, value.text) + INT32.encodedSizeWithTag(2, value.address_switch_type) + value.unknownFields().size();
   }
}
